/*
 * Wraps one list of Sort items; the accessors are named Typelist but read and write the goodstype
 * field.
 */
package com.rennofen.store.mvp.model;

import java.util.ArrayList;

/**
 * 分类列表
 */
public class TypeList {
	private ArrayList<Sort> goodstype;

	public TypeList() {

	}

	public ArrayList<Sort> getTypelist() {
		return goodstype;
	}

	public void setTypelist(ArrayList<Sort> categoryList) {
		this.goodstype = categoryList;
	}

}
