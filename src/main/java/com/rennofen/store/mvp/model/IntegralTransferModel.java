/*
 * Four public String fields, used directly; there are no accessors.
 */
package com.rennofen.store.mvp.model;

public class IntegralTransferModel {

    public String amezMemberId;
    public String memberMobile;
    public String msg;
    public String memberIntegral;

}
