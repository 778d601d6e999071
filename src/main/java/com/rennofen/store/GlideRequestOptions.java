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
import com.bumptech.glide.request.RequestOptions;

/**
 * Subclass of RequestOptions whose overrides return GlideRequestOptions, so a chain of calls keeps
 * this type from start to end.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

  // 共享的静态选项实例，首次使用时创建
  private static GlideRequestOptions centerCropOptions;
  /**
   * These stay null until the matching no-argument factory is first called. Only those factories
   * assign them, and nothing resets them.
   */
  private static GlideRequestOptions noTransformOptions;
  private static GlideRequestOptions basicOptions;
  private static GlideRequestOptions fitCenterOptions;
  private static GlideRequestOptions centerInsideOptions;
  private static GlideRequestOptions circleCropOptions;

  @CheckResult
  public static GlideRequestOptions placeHolderOf(@Nullable Drawable drawable) {
    // Factories that take an argument build a new instance on every call. Only the no-argument
    // transform and basic factories reuse a stored one.
    return new GlideRequestOptions().c(drawable);
  }

  @CheckResult
  public static GlideRequestOptions fallbackOf(@Nullable Drawable drawable) {
    return new GlideRequestOptions().a(drawable);
  }

  @CheckResult
  public static GlideRequestOptions optionalTransformOf(@NonNull Transformation<Bitmap> transformation) {
    return new GlideRequestOptions().b(transformation);
  }

  @CheckResult
  public static GlideRequestOptions basicOptionsOf() {
    // Built on the first call and kept in a static field. Every later call returns that same
    // object.
    if (basicOptions == null) {
      basicOptions = new GlideRequestOptions().b().a();
    }
    return basicOptions;
  }

  @SuppressWarnings("AccessStaticViaInstance")
  @CheckResult
  public static GlideRequestOptions noTransformOf() {
    if (noTransformOptions == null) {
      noTransformOptions = new GlideRequestOptions().c().a();
    }
    return noTransformOptions;
  }

  @CheckResult
  public static GlideRequestOptions centerCropTransformOf() {
    if (centerCropOptions == null) {
      centerCropOptions = new GlideRequestOptions().h().a();
    }
    return centerCropOptions;
  }

  @CheckResult
  public static GlideRequestOptions centerInsideTransformOf() {
    if (centerInsideOptions == null) {
      centerInsideOptions = new GlideRequestOptions().g().a();
    }
    return centerInsideOptions;
  }

  @CheckResult
  public static GlideRequestOptions circleCropTransformOf() {
    if (circleCropOptions == null) {
      circleCropOptions = new GlideRequestOptions().f().a();
    }
    return circleCropOptions;
  }

  @CheckResult
  public static GlideRequestOptions fitCenterTransformOf() {
    if (fitCenterOptions == null) {
      fitCenterOptions = new GlideRequestOptions().d().a();
    }
    return fitCenterOptions;
  }

  @CheckResult
  public static GlideRequestOptions PLACEMENT_HOLDEROf(@DrawableRes int resourceId) {
    return new GlideRequestOptions().e(resourceId);
  }

  @CheckResult
  public static GlideRequestOptions FALLBACKOf(@DrawableRes int resourceId) {
    return new GlideRequestOptions().b(resourceId);
  }

  @CheckResult
  public static GlideRequestOptions timeoutOf(@IntRange(from = 0) int timeout) {
    // timeout must be zero or more.
    return new GlideRequestOptions().f(timeout);
  }

  @CheckResult
  public static GlideRequestOptions sizeOf(@IntRange(from = 0) int size) {
    return new GlideRequestOptions().d(size);
  }

  @CheckResult
  public static GlideRequestOptions overrideOf(
      @IntRange(from = 0) int width, @IntRange(from = 0) int height) {
    // Width comes before height, and both must be zero or more.
    return new GlideRequestOptions().a(width, height);
  }

  @CheckResult
  public static GlideRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // The value must lie between 0.0 and 1.0 inclusive.
    return new GlideRequestOptions().a(sizeMultiplier);
  }

  @CheckResult
  public static GlideRequestOptions priorityOf(@NonNull Priority priority) {
    return new GlideRequestOptions().a(priority);
  }

  @CheckResult
  public static GlideRequestOptions signatureOf(@NonNull Key signature) {
    return new GlideRequestOptions().a(signature);
  }

  @CheckResult
  public static <T> GlideRequestOptions optionOf(@NonNull Option<T> option, @NonNull T value) {
    return new GlideRequestOptions().a(option, value);
  }

  @CheckResult
  public static GlideRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    return new GlideRequestOptions().b(skipMemoryCache);
  }

  @CheckResult
  public static GlideRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return new GlideRequestOptions().a(diskCacheStrategy);
  }

  @CheckResult
  public static GlideRequestOptions frameOf(@IntRange(from = 0) long frameTimeMicros) {
    // The long parameter binds this to a(long). An int here would select the a(int) quality
    // overload instead.
    return new GlideRequestOptions().a(frameTimeMicros);
  }

  @CheckResult
  public static GlideRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    return new GlideRequestOptions().a(strategy);
  }

  @CheckResult
  public static GlideRequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
    return new GlideRequestOptions().a(resourceClass);
  }

  @CheckResult
  public static GlideRequestOptions formatOf(@NonNull DecodeFormat format) {
    return new GlideRequestOptions().a(format);
  }

  @CheckResult
  public static GlideRequestOptions encodeFormatOf(
      @NonNull android.graphics.Bitmap.CompressFormat format) {
    // CompressFormat and DecodeFormat are different types, so encodeFormatOf and formatOf reach
    // different a() overloads.
    return new GlideRequestOptions().a(format);
  }

  @CheckResult
  public static GlideRequestOptions encodeQualityOf(
      @IntRange(from = 0, to = 100) int quality) {
    // quality runs from 0 to 100. It stays an int, which keeps it off the a(long) overload.
    return new GlideRequestOptions().a(quality);
  }

  // 覆盖 RequestOptions 的方法，使其返回本类型。

  @SafeVarargs
  @CheckResult
  @SuppressWarnings("varargs")
  @NonNull
  @Override
  public final GlideRequestOptions a(@NonNull Transformation<Bitmap>... key) {
    // Varargs form. A call with a single Transformation binds to the fixed-arity a(Transformation)
    // below instead, because Java prefers fixed-arity methods.
    return (GlideRequestOptions) super.a(key);
  }

  @NonNull
  @Override
  public final GlideRequestOptions a() {
    // Each override only casts the superclass result. The cast succeeds only when that result is
    // this object or another GlideRequestOptions.
    return (GlideRequestOptions) super.a();
  }

  @CheckResult
  @Override
  public final GlideRequestOptions clone() {
    // The cast assumes super.clone() returns an object of this class.
    return (GlideRequestOptions) super.clone();
  }

  @NonNull
  @Override
  public final GlideRequestOptions M() {
    return (GlideRequestOptions) super.M();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions N() {
    return (GlideRequestOptions) super.N();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions O() {
    return (GlideRequestOptions) super.O();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions P() {
    return (GlideRequestOptions) super.P();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions Q() {
    return (GlideRequestOptions) super.Q();
  }

  @CheckResult
  @NonNull
  @Override
  public final <T> GlideRequestOptions b(
      @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
    return (GlideRequestOptions) super.b(resourceClass, transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (GlideRequestOptions) super.a(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions c(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.c(skipMemoryCache);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions b(@Nullable Drawable errorDrawable) {
    return (GlideRequestOptions) super.b(errorDrawable);
  }

  /**
   * b(int), c(int), d(int), e(int) and f(int) all take a single int and differ only in name, so
   * each factory must keep calling its exact letter.
   */
  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions b(@DrawableRes int errorId) {
    return (GlideRequestOptions) super.b(errorId);
  }

  /**
   * a, b, c and d each have a single-boolean overload and differ only in name. Changing the letter
   * at a call site changes which setting is applied.
   */
  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions b(boolean prefetchOnly) {
    return (GlideRequestOptions) super.b(prefetchOnly);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions b(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.b(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.a(strategy);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(@NonNull Priority priority) {
    return (GlideRequestOptions) super.a(priority);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(@Nullable Resources.Theme theme) {
    return (GlideRequestOptions) super.a(theme);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(int width, int height) {
    // The two int arguments select this overload over the single-int a(int).
    return (GlideRequestOptions) super.a(width, height);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(@NonNull Key signature) {
    return (GlideRequestOptions) super.a(signature);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(@Nullable Drawable fallbackDrawable) {
    return (GlideRequestOptions) super.a(fallbackDrawable);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(boolean isCacheable) {
    return (GlideRequestOptions) super.a(isCacheable);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(@NonNull RequestOptions options) {
    return (GlideRequestOptions) super.a(options);
  }

  @CheckResult
  @NonNull
  @Override
  public final <T> GlideRequestOptions a(@NonNull Option<T> option, @NonNull T value) {
    return (GlideRequestOptions) super.a(option, value);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(@NonNull Class<?> clazz) {
    return (GlideRequestOptions) super.a(clazz);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(@NonNull android.graphics.Bitmap.CompressFormat format) {
    return (GlideRequestOptions) super.a(format);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(@IntRange(from = 0, to = 100) int quality) {
    return (GlideRequestOptions) super.a(quality);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(@IntRange(from = 0) long value) {
    // The parameter type alone separates this from a(int). Only a long argument reaches it.
    return (GlideRequestOptions) super.a(value);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(@NonNull DecodeFormat format) {
    return (GlideRequestOptions) super.a(format);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(@NonNull DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.a(strategy);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions a(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.a(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public final <T> GlideRequestOptions a(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
    return (GlideRequestOptions) super.a(resourceClass, transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions c() {
    return (GlideRequestOptions) super.c();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions d(boolean flag) {
    return (GlideRequestOptions) super.d(flag);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions d() {
    return (GlideRequestOptions) super.d();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions h() {
    return (GlideRequestOptions) super.h();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions g() {
    return (GlideRequestOptions) super.g();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions f(@IntRange(from = 0) int value) {
    return (GlideRequestOptions) super.f(value);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions f() {
    return (GlideRequestOptions) super.f();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions e() {
    return (GlideRequestOptions) super.e();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions d(int priority) {
    return (GlideRequestOptions) super.d(priority);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions e(@DrawableRes int value) {
    return (GlideRequestOptions) super.e(value);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions c(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.c(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideRequestOptions c(@DrawableRes int id) {
    return (GlideRequestOptions) super.c(id);
  }
}
