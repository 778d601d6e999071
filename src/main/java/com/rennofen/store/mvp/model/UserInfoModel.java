/*
 * Two public String fields, name and phone, in a Serializable holder.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

/**
 * 店老板
 */
public class UserInfoModel implements Serializable {

    public String name;
    public String phone;
}
