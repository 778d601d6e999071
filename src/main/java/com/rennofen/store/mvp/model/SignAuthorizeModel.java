/*
 * Public fields with no methods, holding one record of ids, member details, a uuid and a creation
 * time as text.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class SignAuthorizeModel implements Serializable {

    public String uuid;
    public String memberCode;//会员卡号
    public String memberMobile;//手机号码
    public int memberId;//会员ID
    public String memberName;//会员姓名
    public int ezmemberId;//E卡ID
    public String createTime;//创建时间
    public int storeId;//门店ID

}
