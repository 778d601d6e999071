/*
 * Wraps one StoreMemberDetailModel as memberinfo, with a single getter and setter and no null
 * check.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

/**
 * 客户信息MvpModel
 */

public class MemberinfoModel implements Serializable{

    private StoreMemberDetailModel memberinfo;

    public StoreMemberDetailModel getMemberinfo() {
        return memberinfo;
    }

    public void setMemberinfo(StoreMemberDetailModel memberinfo) {
        this.memberinfo = memberinfo;
    }

}
