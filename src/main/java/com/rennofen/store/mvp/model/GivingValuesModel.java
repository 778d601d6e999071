/*
 * Exposes nine public string fields (type and value, member name and mobile, an effective type and
 * three number fields) with no accessors or checks; callers read and write them directly.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class GivingValuesModel implements Serializable {
    //1:会员卡2:优惠券5:体验卡
    public String type;
    //value1:代表卡ID/优惠券ID2:代表卡等级3:面额
    public String value;

    public String memberName;

    public String memberMobile;

    public String effectiveType;

    public String totalNumber;

    public String monthNumber;

    public String cumulativeNumber;
}
