/*
 * Plain holder of a store's introduction and image strings in public fields; nothing here parses
 * or checks them.
 */
package com.rennofen.store.mvp.model;

public class StoreLoadedImageModel {

    public String decorateId;
    public String frontImgJson;
    public String headImgJson;
    public String honorImgJson;
    public String indoorImgJson;
    public String spaImgJson;
    public String storeIntroduce;
    public String storeVisualImg;
}
