/*
 * Adds no behaviour to RequestManager; its only job is to be the concrete type the factory builds,
 * so app code receives the app's own request manager class.
 */
package com.rennofen.store;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's request manager: what GlideApp.with returns. Glide makes one per screen through the
 * factory that com.bumptech.glide.GeneratedAppGlideModuleImpl hands it.
 */
public class GlideRequests extends RequestManager {

  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // Every argument comes unchanged from the factory's build call.
    super(glide, lifecycle, treeNode, context);
  }
}
