/*
 * Routes each configuration call Glide makes on its generated module to a single StoreGlideModule,
 * and supplies the factory through which every RequestManager Glide builds becomes a
 * GlideRequests. No other module is excluded.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.rennofen.store.GlideRequests;
import com.rennofen.store.StoreGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app's hook into Glide, which Glide looks up by this name: what Glide's annotation processor
 * writes for an app with an AppGlideModule (this build runs no processor). It hands Glide the app's
 * StoreGlideModule and has Glide make its request managers as GlideRequests, which GlideApp.with
 * returns.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

  /**
   * One instance for the module's lifetime, so applyOptions, registerComponents and
   * isManifestParsingEnabled all reach the same object and any state it keeps between calls.
   */
  private final StoreGlideModule appGlideModule = new StoreGlideModule();

  public GeneratedAppGlideModuleImpl() {
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    // An empty set excludes nothing, so every other module Glide finds stays in use.
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // A fresh factory per call; its build runs once per RequestManager Glide creates, which is why
    // GlideApp.with can hand back GlideRequests.
    return new RequestManagerRetriever.RequestManagerFactory() {
      @NonNull
      @Override
      public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
          @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        return new GlideRequests(glide, lifecycle, treeNode, context);
      }
    };
  }
}
