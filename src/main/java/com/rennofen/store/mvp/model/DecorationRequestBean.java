/*
 * Carries a store's decoration fields as eight strings, read and written only through getters and
 * setters and printed by toString. Every value, including storeId, is a String, and none is parsed
 * or checked, so each is passed on exactly as set.
 */
package com.rennofen.store.mvp.model;

public class DecorationRequestBean {

    private String storeId;
    private String storeVisualImg;
    /**
     * The doubled field name also fixes the property name headImgJsonheadImgJson used by its
     * accessors and by toString. Renaming one of these without the others breaks that match.
     */
    private String headImgJsonheadImgJson;
    private String storeIntroduce;
    private String frontImgJson;
    private String indoorImgJson;
    private String spaImgJson;
    private String honorImgJson;

    public String getFrontImgJson() {
        return frontImgJson;
    }

    public String getHeadImgJsonheadImgJson() {
        return headImgJsonheadImgJson;
    }

    public String getHonorImgJson() {
        return honorImgJson;
    }

    public String getIndoorImgJson() {
        return indoorImgJson;
    }

    public String getSpaImgJson() {
        return spaImgJson;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreIntroduce() {
        return storeIntroduce;
    }

    public String getStoreVisualImg() {
        return storeVisualImg;
    }

    public void setFrontImgJson(String frontImgJson) {
        this.frontImgJson = frontImgJson;
    }

    public void setHeadImgJsonheadImgJson(String headImgJsonheadImgJson) {
        this.headImgJsonheadImgJson = headImgJsonheadImgJson;
    }

    public void setHonorImgJson(String honorImgJson) {
        this.honorImgJson = honorImgJson;
    }

    public void setIndoorImgJson(String indoorImgJson) {
        this.indoorImgJson = indoorImgJson;
    }

    public void setSpaImgJson(String spaImgJson) {
        this.spaImgJson = spaImgJson;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreIntroduce(String storeIntroduce) {
        this.storeIntroduce = storeIntroduce;
    }

    public void setStoreVisualImg(String storeVisualImg) {
        this.storeVisualImg = storeVisualImg;
    }

    @Override
    public String toString() {
        // Prints all eight fields with single quotes around each value, so an unset field prints
        // as 'null'.
        return "DecorationRequestBean{" +
                "storeId='" + storeId + '\'' +
                ", storeVisualImg='" + storeVisualImg + '\'' +
                ", headImgJsonheadImgJson='" + headImgJsonheadImgJson + '\'' +
                ", storeIntroduce='" + storeIntroduce + '\'' +
                ", frontImgJson='" + frontImgJson + '\'' +
                ", indoorImgJson='" + indoorImgJson + '\'' +
                ", spaImgJson='" + spaImgJson + '\'' +
                ", honorImgJson='" + honorImgJson + '\'' +
                '}';
    }
}
