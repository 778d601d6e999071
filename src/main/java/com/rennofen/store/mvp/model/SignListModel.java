/*
 * Paging fields and a result list of SignRecordInfo entries, all public with no methods.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.List;

public class SignListModel implements Serializable {

    public boolean entityOrField;

    public int currentPage;
    public int currentResult;
    public boolean next;
    public int showCount;
    public int totalPage;
    public int totalResult;

    public List<SignRecordInfo> result;

    /**
     * Not static, so each instance needs an enclosing SignListModel to be created.
     */
    public class SignRecordInfo implements Serializable {
        public String memberName;//会员姓名
        public int days;//签到天数
        public String privilegeName;//优惠名称
    }
}
