/*
 * Tracks a cart as a map from Dish to quantity plus two running totals, an item count and a price
 * sum. The add and subtract methods change all three together, so the totals match the map only
 * while it is changed through them and not through the live map that getShoppingSingleMap returns.
 */
package com.rennofen.store.mvp.model;

import com.rennofen.store.util.Logger;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShopCart implements Serializable{
    private int shoppingAccount=0;//商品数量
    private double shoppingTotalPrice=0;//总金额
    /**
     * LinkedHashMap keeps dishes in the order first added; keys match by Dish's equals and
     * hashCode.
     */
    private LinkedHashMap<Dish,Integer> shoppingSingle = new LinkedHashMap<>();

    public ShopCart() {
    }

    @Override
    public String toString() {
        return "ShopCart{" +
                "shoppingAccount=" + shoppingAccount +
                ", shoppingTotalPrice=" + shoppingTotalPrice +
                ", shoppingSingle=" + shoppingSingle +
                '}';
    }

    /**
     * Example: adding dish A priced 2.5 twice and B priced 4 once gives A=2, B=1, shoppingAccount
     * 3, shoppingTotalPrice 9.0 and getDishAccount 2.
     */
    public boolean addShoppingSingle(Dish dish){
        int theSingleNumb = shoppingSingle.containsKey(dish)?shoppingSingle.get(dish):0;
        shoppingSingle.put(dish,++theSingleNumb);
        Logger.logInfo("TAG","addShoppingSingle: "+shoppingSingle.get(dish));
        shoppingTotalPrice+=dish.getDishPrice();
        shoppingAccount++;
        return true;
    }

    /**
     * Same steps as addShoppingSingle without the log call.
     */
    public boolean addNoCodeShoppingSingle(Dish dish){
        int theSingleNumb = shoppingSingle.containsKey(dish)?shoppingSingle.get(dish):0;
        shoppingSingle.put(dish,++theSingleNumb);
        shoppingTotalPrice+=dish.getDishPrice();
        shoppingAccount++;
        return true;
    }

    public boolean subShoppingSingle(Dish dish){
        int theSingleNumb = shoppingSingle.containsKey(dish)?shoppingSingle.get(dish):0;
        // An absent dish returns false and leaves every total unchanged.
        if(theSingleNumb<=0){
            return false;
        }
        theSingleNumb--;
        shoppingSingle.put(dish,theSingleNumb);
        // Dropping the entry at zero keeps getDishAccount counting only dishes still in the cart.
        if(theSingleNumb==0){
            shoppingSingle.remove(dish);
        }
        shoppingTotalPrice-=dish.getDishPrice();
        shoppingAccount--;
        return true;
    }

    public int getDishAccount(){//菜品数量
        return shoppingSingle.size();
    }

    public int getShoppingAccount() {
        return shoppingAccount;
    }

    public double getShoppingTotalPrice() {
        return shoppingTotalPrice;
    }

    public Map<Dish, Integer> getShoppingSingleMap() {
        return shoppingSingle;
    }

    public void clear(){
        shoppingAccount=0;
        shoppingTotalPrice=0;
        shoppingSingle.clear();
    }
}
