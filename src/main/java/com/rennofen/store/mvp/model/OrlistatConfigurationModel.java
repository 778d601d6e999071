/*
 * Plain product record: every field is a public String set directly, so price and state stay
 * unparsed text.
 */
package com.rennofen.store.mvp.model;

//商品详情model
public class OrlistatConfigurationModel {

    public String productId;
    public String connectUrl;
    public String productName;
    public String productPrice;
    public String brand;
    public String productState;
    public String productFlag;
}
