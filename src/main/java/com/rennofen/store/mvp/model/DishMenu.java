/*
 * Pairs a menu name with an ArrayList of Dish. The constructor and setter keep the caller's list
 * rather than a copy. List lookups such as contains or remove match dishes by goodsId through
 * Dish.equals.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 这里的menu一份就是一个menu,里面包含了menu的名称和dish的list
 */
public class DishMenu implements Serializable{
    private String menuName;//菜单名称
    private ArrayList<Dish> dishList;
    public DishMenu() {
    }

    public DishMenu(String menuName, ArrayList<Dish> dishList) {
        this.menuName = menuName;
        this.dishList = dishList;
    }
    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public ArrayList<Dish> getDishList() {
        return dishList;
    }

    public void setDishList(ArrayList<Dish> dishList) {
        this.dishList = dishList;
    }


}
