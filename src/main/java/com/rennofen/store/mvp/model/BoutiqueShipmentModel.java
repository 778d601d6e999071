/*
 * Describes one boutique product through public String fields plus an int number. Equality rests
 * on boutiqueId alone, so an instance works as a key in the BoutiqueShipmentCart map, where two
 * instances with the same id count as one product.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class BoutiqueShipmentModel implements Serializable {

    public String boutiqueFlag; // 成品标识 1是A类（不做推荐） 2是B类（做推荐）
    public String boutiqueId; // 精品id
    public String boutiqueName;// 精品名称
    public String boutiquePrice;// 价格
    public String boutiqueState;// 状态（首页是否推荐）
    public String brand;
    public String commission; // 佣金
    public String count;
    public String coverImages; // 封面
    public String highlightsBriefly; // 亮点简介
    public String highlightsDetail; // 亮点详情
    public String highlightsImages; // 亮点图片
    public String inventoryQty; // 库存
    public String manyImages; // 多张图片
    public int number;
    public String packing; // 口味（味道）
    public String productContent; // 详情
    public String productIcon; // 标题图片
    public String remak; // 委托商品备注
    public String shelfLife; // 保质期
    public String storageExplain; // 贮存说明
    public String supplierId;

    public BoutiqueShipmentModel() {
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BoutiqueShipmentModel) {
            // Only boutiqueId is compared, so equal objects may differ in name, price or count.
            // This line dereferences this.boutiqueId, so the id must be set before the object is
            // compared.
            return this.boutiqueId.equals(((BoutiqueShipmentModel) obj).boutiqueId);
        } else {
            return false;
        }
    }

    // 与 equals 一致，按精品id作为购物车的键
    @Override
    public int hashCode() {
        // With a null id the identity hash is used, so such an object only ever shares a bucket
        // with itself.
        return boutiqueId != null ? boutiqueId.hashCode() : System.identityHashCode(this);
    }

    @Override
    public String toString() {
        return "BoutiqueShipmentModel{" +
                "boutiqueId='" + boutiqueId + '\'' +
                ", boutiqueName='" + boutiqueName + '\'' +
                ", remak='" + remak + '\'' +
                ", count='" + count + '\'' +
                ", inventoryQty='" + inventoryQty + '\'' +
                '}';
    }
}
