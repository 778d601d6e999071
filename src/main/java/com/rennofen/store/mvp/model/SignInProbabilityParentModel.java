/*
 * Pairs a list of SignInProbabilityModel rows with an integral value kept as a String.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SignInProbabilityParentModel implements Serializable{
    /**
     * Null until setList is called; getList returns the same list, not a copy.
     */
    private ArrayList<SignInProbabilityModel> list;
    private String integral;

    public String getIntegral() {
        return integral;
    }

    public ArrayList<SignInProbabilityModel> getList() {
        return list;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setList(ArrayList<SignInProbabilityModel> list) {
        this.list = list;
    }
}
