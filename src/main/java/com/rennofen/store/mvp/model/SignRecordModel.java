/*
 * Same paging fields as SignListModel, but its result entries carry a sign-in time and an int
 * integral value.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.List;

public class SignRecordModel implements Serializable {

    public boolean entityOrField;

    public int currentPage;
    public int currentResult;
    public boolean next;
    public int showCount;
    public int totalPage;
    public int totalResult;

    public List<SignRecordInfo> result;

    /**
     * Inner and non-static, so it needs an enclosing SignRecordModel instance.
     */
    public class SignRecordInfo implements Serializable {
        public String memberName;//会员姓名
        public String createTime;//签到时间
        public int integralValue;//签到积分
    }
}
