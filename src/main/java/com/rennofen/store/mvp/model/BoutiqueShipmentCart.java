/*
 * Counts items in a cart: a LinkedHashMap keys each BoutiqueShipmentModel to its quantity in
 * insertion order, and cartAccount keeps the total of all quantities. addShoppingSingle and
 * subShoppingSingle always change the map and the total together. For example, adding A twice and
 * B once gives the map {A=2, B=1}, getCartAccount() 3 and getDishAccount() 2.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class BoutiqueShipmentCart implements Serializable {
    private int cartAccount = 0; // 购物车菜品数量
    private LinkedHashMap<BoutiqueShipmentModel, Integer> shoppingSingle = new LinkedHashMap<>();

    public BoutiqueShipmentCart(){
    }

    /**
     * Always returns true. Matching relies on BoutiqueShipmentModel.equals and hashCode, so two
     * objects with the same boutiqueId share one entry.
     */
    public boolean addShoppingSingle(BoutiqueShipmentModel model){
        int count = 0 ;
        if(shoppingSingle.containsKey(model)){
            count = shoppingSingle.get(model);
        }
        shoppingSingle.put(model, count+1);
        cartAccount = cartAccount + 1 ;
        return true;
    }

    public LinkedHashMap<BoutiqueShipmentModel, Integer> getBoutiqueMap() {
        return shoppingSingle;
    }

    public int getCartAccount() {
        return cartAccount;
    }

    public int getDishAccount() {
        return shoppingSingle.size();
    }

    /**
     * 先检查是否存在商品，会有数量减一
     */
    public boolean subShoppingSingle(BoutiqueShipmentModel model){
        int count = 0 ;
        if(shoppingSingle.containsKey(model)){
            count = shoppingSingle.get(model);
        }
        // When the model is absent, count stays 0, so the method returns false and changes neither
        // the map nor cartAccount.
        if(count > 0){
            shoppingSingle.put(model, count - 1);
            if(count - 1 == 0){ //如果需要移除的菜品只存在一份，则需要删除此菜品信息
                shoppingSingle.remove(model);
            }
            cartAccount = cartAccount - 1 ;
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "BoutiqueShipmentCart{" +
                "cartAccount=" + cartAccount +
                ", shoppingSingle=" + shoppingSingle +
                '}';
    }
}
