/*
 * Carries one record of plain fields: an activity name, a creation time, several integer ids, a
 * delete marker, and a name and phone. It implements Serializable, so an instance can be written
 * out whole with default Java serialization.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class TutorModel implements Serializable {

    private String activityName;
    private String createTime;
    /**
     * The int fields default to 0 until set, so here an id of 0 cannot be told apart from an unset
     * one.
     */
    private int flowId;
    /**
     * Kept as an int rather than a boolean; this class gives no meaning to its values and only
     * stores what setIsDelete receives.
     */
    private int isDelete;
    private int supplierId;
    private int tutorId;
    private String tutorName;
    private String tutorPhone;

    public String getActivityName() {
        return activityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFlowId() {
        return flowId;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public int getTutorId() {
        return tutorId;
    }

    public String getTutorName() {
        return tutorName;
    }

    public String getTutorPhone() {
        return tutorPhone;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFlowId(int flowId) {
        this.flowId = flowId;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setTutorId(int tutorId) {
        this.tutorId = tutorId;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public void setTutorPhone(String tutorPhone) {
        this.tutorPhone = tutorPhone;
    }
}
