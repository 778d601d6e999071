/*
 * Plain record with public name, pys and type fields and no methods.
 */
package com.rennofen.store.mvp.model;

public class City {

    public String name;
    public String pys;
    public int type;
}
