package com.rennofen.store;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 的应用配置模块
 */
public class StoreGlideModule extends AppGlideModule {

}
