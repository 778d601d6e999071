/*
 * Reservation ticket record with public fields set directly. All fields are Strings except the int
 * ticketType, so times, status and money values stay unparsed text.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class ReservationTicketModel implements Serializable {

    public String id;
    public String name;
    public String mobile;
    public String title;
    public String activationTime;
    public String startTime;
    public String endTime;
    public String status;
    public String storeInfoId;
    public String subscribeTime;
    public String phone;
    /**
     * A primitive int, so it reads as 0 when unset.
     */
    public int ticketType;
    public String typeName;
    public String typeMoney;  // 票面
    public String verificationCode;
    public String timeStatus;
    public String serviceName;
    public String pastTime; //核销时间
    public String money; // 实际支付面值
    public String memberName;
}
