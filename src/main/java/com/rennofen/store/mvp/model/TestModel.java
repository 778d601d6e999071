/*
 * Maps a response envelope of a code, error text and a payload whose single field is a list of
 * staff entries, with every staff value, ids included, held as a string. Callers walk getDatas()
 * then getStaffList() and must check each for null. There is no logic: each getter returns what
 * its setter last stored.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class TestModel {
    private int code;
    private DatasBean datas;
    /**
     * The text field is named error here, while StoreSwitchModel and TXFlowDetailsModel name it
     * msg, so code that handles several envelopes can't read them all through one accessor name.
     */
    private String error;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public String getError() {
        return error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public void setError(String error) {
        this.error = error;
    }

    public static class DatasBean {
        /**
         * The staff list is held by reference; getStaffList returns that same list object, or null
         * until setStaffList is called.
         */
        private List<StaffListBean> StaffList;

        public List<StaffListBean> getStaffList() {
            return StaffList;
        }

        public void setStaffList(List<StaffListBean> StaffList) {
            this.StaffList = StaffList;
        }

        /**
         * Has the same staff fields as StoreStaffVo except staffAddressDetails, but all as String,
         * so numeric use needs parsing, e.g. Integer.parseInt(getStaffId()) throws
         * NumberFormatException on null or on text like "12a".
         */
        public static class StaffListBean {

            private String inductionTime;
            private String mobile;
            private String position;
            private String staffAddress;
            private String staffBirthday;
            private String staffGender;
            private String staffId;
            private String staffImage;
            private String staffName;
            private String staffSignCode;
            private String storeId;
            /**
             * workingTime is a string here and in StoreStaffsModel but an int in StoreStaffVo.
             */
            private String workingTime;

            public String getInductionTime() {
                return inductionTime;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPosition() {
                return position;
            }

            public String getStaffAddress() {
                return staffAddress;
            }

            public String getStaffBirthday() {
                return staffBirthday;
            }

            public String getStaffGender() {
                return staffGender;
            }

            public String getStaffId() {
                return staffId;
            }

            public String getStaffImage() {
                return staffImage;
            }

            public String getStaffName() {
                return staffName;
            }

            public String getStaffSignCode() {
                return staffSignCode;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getWorkingTime() {
                return workingTime;
            }

            public void setInductionTime(String inductionTime) {
                this.inductionTime = inductionTime;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setStaffAddress(String staffAddress) {
                this.staffAddress = staffAddress;
            }

            public void setStaffBirthday(String staffBirthday) {
                this.staffBirthday = staffBirthday;
            }

            public void setStaffGender(String staffGender) {
                this.staffGender = staffGender;
            }

            public void setStaffId(String staffId) {
                this.staffId = staffId;
            }

            public void setStaffImage(String staffImage) {
                this.staffImage = staffImage;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            public void setStaffSignCode(String staffSignCode) {
                this.staffSignCode = staffSignCode;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public void setWorkingTime(String workingTime) {
                this.workingTime = workingTime;
            }
        }
    }
}
