/*
 * Mutable member record whose fields are all strings with setters; date, mobile, name and total
 * count also have getters. The count and the times stay strings, so a caller must parse them
 * before comparing or adding.
 */
package com.rennofen.store.mvp.model;

public class MyMemberModel {

    private String createTime;
    private String date;
    private String joinTime;
    private String memberMobile;
    private String memberName;
    private String totalCount;

    public String getDate() {
        return date;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
