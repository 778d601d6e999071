/*
 * Plain Serializable member record: every field is a public String written directly, with no
 * getters or checks, so ids, gender and creation time are all stored as text.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class OrlistatMemberModel implements Serializable {

    public String amzeMemberId;
    public String areaId;
    public String cityId;
    public String memberAddress;
    public String memberMobile;
    public String provinceId;
    public String remak;
    public String createTime;
    public String memberGender;
    public String memberId;
    public String memberName;
    public String storeId;
    public String storeName;
    public String storeSn;
}
