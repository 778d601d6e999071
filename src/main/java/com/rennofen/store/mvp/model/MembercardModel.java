/*
 * Pairs a String count with a VIPCardModel; both setters store the value unchecked, and both
 * getters return it.
 */
package com.rennofen.store.mvp.model;

public class MembercardModel {

    private String count;
    private VIPCardModel membercard;

    public String getCount() {
        return count;
    }

    public VIPCardModel getMembercard() {
        return membercard;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setMembercard(VIPCardModel membercard) {
        this.membercard = membercard;
    }
}
