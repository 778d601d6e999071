/*
 * Builds Glide request options through a chainable API that keeps returning this subclass. Some
 * static factories create a fresh instance on each call with one setting applied. Others hand out
 * one shared instance per fixed transform, built on first request and marked with autoClone, so
 * chained calls on it produce modified copies instead of altering what other callers share. The
 * instance methods only forward to RequestOptions and cast the result back, so callers can chain
 * settings such as placeholder and centerCrop without losing the type.
 */
package com.rennofen.store;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

  // 共享的静态选项实例，首次使用时创建
  private static GlideRequestOptions centerCropOptions;
  private static GlideRequestOptions noTransformOptions;
  private static GlideRequestOptions basicOptions;
  private static GlideRequestOptions fitCenterOptions;
  private static GlideRequestOptions centerInsideOptions;
  private static GlideRequestOptions circleCropOptions;

  /**
   * Each non-shared factory returns a new, unlocked instance, so callers may keep modifying it
   * without touching anyone else's options.
   */
  @CheckResult
  public static GlideRequestOptions placeHolderOf(@Nullable Drawable drawable) {
    return new GlideRequestOptions().placeholder(drawable);
  }

  @CheckResult
  public static GlideRequestOptions fallbackOf(@Nullable Drawable drawable) {
    return new GlideRequestOptions().fallback(drawable);
  }

  /**
   * Fresh instance with one optional bitmap transformation; the optional overrides further down
   * explain how this differs from transform.
   */
  @CheckResult
  public static GlideRequestOptions optionalTransformOf(@NonNull Transformation<Bitmap> transformation) {
    return new GlideRequestOptions().optionalTransform(transformation);
  }

  /**
   * Built once and returned on every later call. Because autoClone is applied,
   * basicOptionsOf().centerCrop() returns a new object, and the next basicOptionsOf() still
   * carries only dontAnimate.
   */
  @CheckResult
  public static GlideRequestOptions basicOptionsOf() {
    if (basicOptions == null) {
      basicOptions = new GlideRequestOptions().dontAnimate().autoClone();
    }
    return basicOptions;
  }

  /**
   * Shared the same way as basicOptionsOf; dontTransform clears transformations, so images load
   * with no crop or fit applied.
   */
  @SuppressWarnings("AccessStaticViaInstance")
  @CheckResult
  public static GlideRequestOptions noTransformOf() {
    if (noTransformOptions == null) {
      noTransformOptions = new GlideRequestOptions().dontTransform().autoClone();
    }
    return noTransformOptions;
  }

  /**
   * Shared instance with the centerCrop transform, created lazily and guarded against mutation by
   * autoClone, like the other shared factories.
   */
  @CheckResult
  public static GlideRequestOptions centerCropTransformOf() {
    if (centerCropOptions == null) {
      centerCropOptions = new GlideRequestOptions().centerCrop().autoClone();
    }
    return centerCropOptions;
  }

  @CheckResult
  public static GlideRequestOptions centerInsideTransformOf() {
    if (centerInsideOptions == null) {
      centerInsideOptions = new GlideRequestOptions().centerInside().autoClone();
    }
    return centerInsideOptions;
  }

  /**
   * Shared circle-crop instance; chaining on it yields a copy, so the cached object keeps only
   * circleCrop.
   */
  @CheckResult
  public static GlideRequestOptions circleCropTransformOf() {
    if (circleCropOptions == null) {
      circleCropOptions = new GlideRequestOptions().circleCrop().autoClone();
    }
    return circleCropOptions;
  }

  /**
   * Shared fitCenter instance, built on the first call; after autoClone, chained calls do not
   * change it.
   */
  @CheckResult
  public static GlideRequestOptions fitCenterTransformOf() {
    if (fitCenterOptions == null) {
      fitCenterOptions = new GlideRequestOptions().fitCenter().autoClone();
    }
    return fitCenterOptions;
  }

  /**
   * Resource-ID variant of placeHolderOf; a fresh instance is made on every call.
   */
  @CheckResult
  public static GlideRequestOptions PLACEMENT_HOLDEROf(@DrawableRes int resourceId) {
    return new GlideRequestOptions().placeholder(resourceId);
  }

  @CheckResult
  public static GlideRequestOptions FALLBACKOf(@DrawableRes int resourceId) {
    return new GlideRequestOptions().fallback(resourceId);
  }

  @CheckResult
  public static GlideRequestOptions timeoutOf(@IntRange(from = 0) int timeout) {
    return new GlideRequestOptions().timeout(timeout);
  }

  /**
   * One size is used for both dimensions, so sizeOf(200) asks for a 200 by 200 target.
   */
  @CheckResult
  public static GlideRequestOptions sizeOf(@IntRange(from = 0) int size) {
    return new GlideRequestOptions().override(size);
  }

  /**
   * Width and height are set independently; for example, overrideOf(300, 150) targets 300 wide by
   * 150 high.
   */
  @CheckResult
  public static GlideRequestOptions overrideOf(
      @IntRange(from = 0) int width, @IntRange(from = 0) int height) {
    return new GlideRequestOptions().override(width, height);
  }

  /**
   * The multiplier scales the target size, so 0.5 against a 400 by 200 target loads at 200 by 100;
   * the annotation bounds it to 0..1.
   */
  @CheckResult
  public static GlideRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return new GlideRequestOptions().sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  public static GlideRequestOptions priorityOf(@NonNull Priority priority) {
    return new GlideRequestOptions().priority(priority);
  }

  @CheckResult
  public static GlideRequestOptions signatureOf(@NonNull Key signature) {
    return new GlideRequestOptions().signature(signature);
  }

  /**
   * Generic, so the value type must match the Option's type parameter; for example, an
   * Option<Boolean> takes a Boolean.
   */
  @CheckResult
  public static <T> GlideRequestOptions optionOf(@NonNull Option<T> option, @NonNull T value) {
    return new GlideRequestOptions().set(option, value);
  }

  @CheckResult
  public static GlideRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    return new GlideRequestOptions().skipMemoryCache(skipMemoryCache);
  }

  /**
   * Fresh instance per call; passing a DiskCacheStrategy constant such as NONE keeps the result
   * out of the disk cache.
   */
  @CheckResult
  public static GlideRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return new GlideRequestOptions().diskCacheStrategy(diskCacheStrategy);
  }

  /**
   * The frame time is in microseconds, as the parameter name states, so 1000000 selects the frame
   * at one second.
   */
  @CheckResult
  public static GlideRequestOptions frameOf(@IntRange(from = 0) long frameTimeMicros) {
    return new GlideRequestOptions().frame(frameTimeMicros);
  }

  @CheckResult
  public static GlideRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    return new GlideRequestOptions().downsample(strategy);
  }

  /**
   * Restricts the load to decode into the given class, for example Bitmap.class, for callers that
   * need that resource type.
   */
  @CheckResult
  public static GlideRequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
    return new GlideRequestOptions().decode(resourceClass);
  }

  @CheckResult
  public static GlideRequestOptions formatOf(@NonNull DecodeFormat format) {
    return new GlideRequestOptions().format(format);
  }

  @CheckResult
  public static GlideRequestOptions encodeFormatOf(
      @NonNull android.graphics.Bitmap.CompressFormat format) {
    return new GlideRequestOptions().encodeFormat(format);
  }

  /**
   * The annotation bounds quality to 0..100; it is used when the loaded bitmap is encoded in the
   * format set by encodeFormatOf.
   */
  @CheckResult
  public static GlideRequestOptions encodeQualityOf(
      @IntRange(from = 0, to = 100) int quality) {
    return new GlideRequestOptions().encodeQuality(quality);
  }

  // 覆盖 RequestOptions 的方法，使其返回本类型。

  @SafeVarargs
  @CheckResult
  @SuppressWarnings("varargs")
  @NonNull
  @Override
  public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... key) {
    return (GlideRequestOptions) super.transform(key);
  }

  @NonNull
  @Override
  public final GlideRequestOptions autoClone() {
    return (GlideRequestOptions) super.autoClone();
  }

  @CheckResult
  @Override
  public final GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @NonNull
  @Override
  public final GlideRequestOptions lock() {
    return (GlideRequestOptions) super.lock();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @CheckResult
  @NonNull
  @Override
  public final <T> GlideRequestOptions optionalTransform(
      @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
    return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  /**
   * Drawable shown when the load fails.
   */
  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions error(@Nullable Drawable errorDrawable) {
    return (GlideRequestOptions) super.error(errorDrawable);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions error(@DrawableRes int errorId) {
    return (GlideRequestOptions) super.error(errorId);
  }

  /**
   * When true, the load uses only cached data and does not fetch from the source.
   */
  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions onlyRetrieveFromCache(boolean prefetchOnly) {
    return (GlideRequestOptions) super.onlyRetrieveFromCache(prefetchOnly);
  }

  /**
   * Disables the transition animation when the image is shown; basicOptionsOf is built on this.
   */
  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.optionalTransform(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions priority(@NonNull Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions theme(@Nullable Resources.Theme theme) {
    return (GlideRequestOptions) super.theme(theme);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions signature(@NonNull Key signature) {
    return (GlideRequestOptions) super.signature(signature);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions fallback(@Nullable Drawable fallbackDrawable) {
    return (GlideRequestOptions) super.fallback(fallbackDrawable);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean isCacheable) {
    return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(isCacheable);
  }

  /**
   * Merges settings from another options object into this one; for each setting it carries, the
   * value in options replaces this instance's value.
   */
  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
    return (GlideRequestOptions) super.apply(options);
  }

  /**
   * Stores a typed option value that decoders can read; setting the same Option twice keeps the
   * last value.
   */
  @CheckResult
  @NonNull
  @Override
  public final <T> GlideRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions decode(@NonNull Class<?> clazz) {
    return (GlideRequestOptions) super.decode(clazz);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions encodeFormat(@NonNull android.graphics.Bitmap.CompressFormat format) {
    return (GlideRequestOptions) super.encodeFormat(format);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
    return (GlideRequestOptions) super.encodeQuality(quality);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions frame(@IntRange(from = 0) long value) {
    return (GlideRequestOptions) super.frame(value);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions format(@NonNull DecodeFormat format) {
    return (GlideRequestOptions) super.format(format);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public final <T> GlideRequestOptions transform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
    return (GlideRequestOptions) super.transform(resourceClass, transformation);
  }

  /**
   * Removes all transformations, including any set by earlier chained calls.
   */
  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions dontTransform() {
    return (GlideRequestOptions) super.dontTransform();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions useAnimationPool(boolean flag) {
    return (GlideRequestOptions) super.useAnimationPool(flag);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.centerInside();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions timeout(@IntRange(from = 0) int value) {
    return (GlideRequestOptions) super.timeout(value);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  /**
   * Keeps decoded bitmaps out of the hardware config, which matters when pixels must be read or
   * drawn in software.
   */
  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions disallowHardwareConfig() {
    return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  /**
   * The single value is forwarded to the superclass as both width and height, the same way sizeOf
   * uses it.
   */
  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions override(int priority) {
    return (GlideRequestOptions) super.override(priority);
  }

  /**
   * Placeholder shown while the request is running, given as a drawable resource ID.
   */
  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions placeholder(@DrawableRes int value) {
    return (GlideRequestOptions) super.placeholder(value);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions placeholder(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  /**
   * Fallback drawable used when the model to load is null, given as a resource ID.
   */
  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions fallback(@DrawableRes int id) {
    return (GlideRequestOptions) super.fallback(id);
  }
}
