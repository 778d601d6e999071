/*
 * Carries three public String fields that are read and written directly; toString prints all three
 * as name='value' pairs.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

/**
 * 核销记录实体类
 */
public class BoutiqueVerificationModel implements Serializable {
    public String integralValue;
    public String integralType;
    public String mobile;

    @Override
    public String toString() {
        return "BoutiqueVerificationModel{" +
                "integralValue='" + integralValue + '\'' +
                ", integralType='" + integralType + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
