/*
 * Describes a paged list of coupons. The outer object carries code and msg, its DatasBean carries
 * paging counters and a result list, and each ResultBean describes one coupon. Values move only
 * through getters and setters, and nothing derives one paging value from another. So totalPage,
 * currentPage and next are only as consistent as whatever sets them. Unlike CouponDetailModel,
 * none of these classes implements Serializable, so an instance cannot go through Java
 * serialization as it stands.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class CouponModel {

    private int code;
    private DatasBean datas;
    private String msg;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Paging block. Its simple name clashes with CouponDetailModel.DatasBean, so code that touches
     * both must use qualified names.
     */
    public static class DatasBean {

        /**
         * totalPage, totalResult, currentResult, currentPage and showCount are stored exactly as
         * given. For example, totalResult 25 with showCount 10 is not turned into totalPage 3
         * here; that value must arrive already set.
         */
        private int totalPage;
        private int totalResult;
        private int currentResult;
        private int currentPage;
        private int showCount;
        /**
         * The boolean accessors use the is prefix, so the JavaBeans property names are
         * entityOrField and next.
         */
        private boolean entityOrField;
        private boolean next;
        /**
         * Stays null until setResult is called, so callers iterating it must handle null as well
         * as an empty list.
         */
        private List<ResultBean> result;

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalResult() {
            return totalResult;
        }

        public int getCurrentResult() {
            return currentResult;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getShowCount() {
            return showCount;
        }

        public boolean isEntityOrField() {
            return entityOrField;
        }

        public boolean isNext() {
            return next;
        }

        /**
         * Returns the stored list itself, so adding or removing through the returned reference
         * changes this object.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalResult(int totalResult) {
            this.totalResult = totalResult;
        }

        public void setCurrentResult(int currentResult) {
            this.currentResult = currentResult;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public void setEntityOrField(boolean entityOrField) {
            this.entityOrField = entityOrField;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * up here.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One coupon in the page. It has couponUrl, which the detail bean lacks, and it lacks the
         * claim and use counters that the detail bean has, so converting between the two loses
         * those fields.
         */
        public static class ResultBean {
            /**
             * issueNum:发放数量
             * startDate:有效开始时间
             * overdueDate:到期时间
             */

            private int couponId;
            private String couponName;
            private int couponValue;
            private String startTime;
            private String overdueTime;
            private int limitNum;
            private int isRemind;
            private int isShare;
            private String remak;
            private String couponCode;
            private int storeId;
            private int isEnable;
            private int couponState;
            /**
             * A plain String with no format check.
             */
            private String couponUrl;
            private int issueNum;
            private String startDate;
            private String overdueDate;

            public int getCouponId() {
                return couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public int getCouponValue() {
                return couponValue;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getOverdueTime() {
                return overdueTime;
            }

            public int getLimitNum() {
                return limitNum;
            }

            public int getIsRemind() {
                return isRemind;
            }

            public int getIsShare() {
                return isShare;
            }

            public String getRemak() {
                return remak;
            }

            public String getCouponCode() {
                return couponCode;
            }

            public int getStoreId() {
                return storeId;
            }

            public int getIsEnable() {
                return isEnable;
            }

            public int getCouponState() {
                return couponState;
            }

            public String getCouponUrl() {
                return couponUrl;
            }

            public int getIssueNum() {
                return issueNum;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getOverdueDate() {
                return overdueDate;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public void setCouponValue(int couponValue) {
                this.couponValue = couponValue;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setOverdueTime(String overdueTime) {
                this.overdueTime = overdueTime;
            }

            public void setLimitNum(int limitNum) {
                this.limitNum = limitNum;
            }

            public void setIsRemind(int isRemind) {
                this.isRemind = isRemind;
            }

            public void setIsShare(int isShare) {
                this.isShare = isShare;
            }

            public void setRemak(String remak) {
                this.remak = remak;
            }

            public void setCouponCode(String couponCode) {
                this.couponCode = couponCode;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setIsEnable(int isEnable) {
                this.isEnable = isEnable;
            }

            public void setCouponState(int couponState) {
                this.couponState = couponState;
            }

            public void setCouponUrl(String couponUrl) {
                this.couponUrl = couponUrl;
            }

            public void setIssueNum(int issueNum) {
                this.issueNum = issueNum;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setOverdueDate(String overdueDate) {
                this.overdueDate = overdueDate;
            }
        }
    }
}
