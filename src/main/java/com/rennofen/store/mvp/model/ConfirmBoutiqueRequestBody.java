/*
 * Collects the fields of one boutique confirmation request: the delivery address and region ids,
 * the recipient's name and mobile, two remarks, an SMS code, the storeId and the list of cart
 * entries. Every member is a plain getter or setter, so nothing here checks that the fields are
 * filled or that they agree with one another.
 */
package com.rennofen.store.mvp.model;

import java.util.ArrayList;

public class ConfirmBoutiqueRequestBody {

    private String address; // 详细地址
    private String addressDetails; // 地址
    /**
     * The region ids are Strings here, so they are carried as text rather than as numbers.
     */
    private String areaId; // 区
    private String buyRemark; // 商超备注
    private String cityId; // 城市id
    /**
     * Uses AddBoutiqueToCartRequestBody.Boutique, the same entry type BoutiqueRequestCustomBean
     * holds, so that bean's list can be set here directly.
     */
    private ArrayList<AddBoutiqueToCartRequestBody.Boutique> listCart; // 商品列表集合
    private String provinceId; // 省id
    private String shipRemark; // 发货单号备注
    /**
     * Stored as given, with no length or digit check.
     */
    private String smsAuthCode; // 验证码
    private String storeId; // 门店id
    /**
     * Accepts any String with no format check, like takeDeliveryName.
     */
    private String takeDeliveryMobile; // 手机号
    private String takeDeliveryName; // 姓名

    public String getAddress() {
        return address;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getBuyRemark() {
        return buyRemark;
    }

    public String getCityId() {
        return cityId;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it alters this request.
     */
    public ArrayList<AddBoutiqueToCartRequestBody.Boutique> getListCart() {
        return listCart;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getShipRemark() {
        return shipRemark;
    }

    public String getSmsAuthCode() {
        return smsAuthCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTakeDeliveryMobile() {
        return takeDeliveryMobile;
    }

    public String getTakeDeliveryName() {
        return takeDeliveryName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setBuyRemark(String buyRemark) {
        this.buyRemark = buyRemark;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setListCart(ArrayList<AddBoutiqueToCartRequestBody.Boutique> listCart) {
        this.listCart = listCart;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setShipRemark(String shipRemark) {
        this.shipRemark = shipRemark;
    }

    public void setSmsAuthCode(String smsAuthCode) {
        this.smsAuthCode = smsAuthCode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTakeDeliveryMobile(String takeDeliveryMobile) {
        this.takeDeliveryMobile = takeDeliveryMobile;
    }

    public void setTakeDeliveryName(String takeDeliveryName) {
        this.takeDeliveryName = takeDeliveryName;
    }
}
