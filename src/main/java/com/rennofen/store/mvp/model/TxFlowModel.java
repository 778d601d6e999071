/*
 * Holds a paged listing response: a message and code at the top, then a DatasBean with page
 * counters and a result list. Each ResultBean groups ConsumptionsBean entries under a dateInfo
 * label with its own totalMoney. Data flows only downward through plain getters and setters.
 * Nothing here computes totals, checks that the page counters agree with the list size, or fills
 * in missing lists, so any list may be null.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class TxFlowModel {

    private String msg;
    private int code;
    private DatasBean datas;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * The five int counters are independent stored values. For example, totalPage is not
         * derived from totalResult and showCount here, so a caller that needs them to agree has to
         * check that itself.
         */
        private int totalPage;
        private int totalResult;
        private int currentResult;
        private int showCount;
        private int currentPage;
        /**
         * Both booleans default to false when never set, so an unset value looks the same as an
         * explicit false.
         */
        private boolean entityOrField;
        private boolean next;
        /**
         * May be null or empty; readers should guard before iterating.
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

        public int getShowCount() {
            return showCount;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public boolean isEntityOrField() {
            return entityOrField;
        }

        public boolean isNext() {
            return next;
        }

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

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setEntityOrField(boolean entityOrField) {
            this.entityOrField = entityOrField;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Groups consumption entries under one dateInfo String.
         */
        public static class ResultBean {

            private String dateInfo;
            /**
             * Stored as a double and never recomputed from the consumptions list, so it can differ
             * from the sum of their consumptionMoney values. Doubles also carry binary rounding:
             * 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double totalMoney;
            /**
             * Null unless setConsumptions is called.
             */
            private List<ConsumptionsBean> consumptions;

            public String getDateInfo() {
                return dateInfo;
            }

            public double getTotalMoney() {
                return totalMoney;
            }

            public List<ConsumptionsBean> getConsumptions() {
                return consumptions;
            }

            public void setDateInfo(String dateInfo) {
                this.dateInfo = dateInfo;
            }

            public void setTotalMoney(double totalMoney) {
                this.totalMoney = totalMoney;
            }

            public void setConsumptions(List<ConsumptionsBean> consumptions) {
                this.consumptions = consumptions;
            }

            /**
             * One entry holds several int ids, a double amount, an int bill type, a type id with a
             * String type label, and two separate time Strings.
             */
            public static class ConsumptionsBean {

                /**
                 * consumptionTime and consumptionTimes are distinct fields with their own getters
                 * and setters; mixing them up still compiles but reads the wrong value.
                 */
                private String consumptionTime;
                private int memberId;
                private int consumptionId;
                private int orderId;
                private int storeId;
                /**
                 * Held as a double, so summing many entries can pick up rounding error; format the
                 * result before display.
                 */
                private double consumptionMoney;
                /**
                 * An int code stored as given; this class defines no set of allowed values.
                 */
                private int billType;
                /**
                 * consumptionTypeId and consumptionType are set independently, so nothing keeps
                 * the id and its label in step.
                 */
                private int consumptionTypeId;
                private String consumptionType;
                private String consumptionTimes;

                public String getConsumptionTime() {
                    return consumptionTime;
                }

                public int getMemberId() {
                    return memberId;
                }

                public int getConsumptionId() {
                    return consumptionId;
                }

                public int getOrderId() {
                    return orderId;
                }

                public int getStoreId() {
                    return storeId;
                }

                public double getConsumptionMoney() {
                    return consumptionMoney;
                }

                public int getBillType() {
                    return billType;
                }

                public int getConsumptionTypeId() {
                    return consumptionTypeId;
                }

                public String getConsumptionType() {
                    return consumptionType;
                }

                public String getConsumptionTimes() {
                    return consumptionTimes;
                }

                public void setConsumptionTime(String consumptionTime) {
                    this.consumptionTime = consumptionTime;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public void setConsumptionId(int consumptionId) {
                    this.consumptionId = consumptionId;
                }

                public void setOrderId(int orderId) {
                    this.orderId = orderId;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                public void setConsumptionMoney(double consumptionMoney) {
                    this.consumptionMoney = consumptionMoney;
                }

                public void setBillType(int billType) {
                    this.billType = billType;
                }

                public void setConsumptionTypeId(int consumptionTypeId) {
                    this.consumptionTypeId = consumptionTypeId;
                }

                public void setConsumptionType(String consumptionType) {
                    this.consumptionType = consumptionType;
                }

                public void setConsumptionTimes(String consumptionTimes) {
                    this.consumptionTimes = consumptionTimes;
                }
            }
        }
    }
}
