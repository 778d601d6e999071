/*
 * Read-only shape of a withdrawal response: a message plus a list of entries, each holding one
 * business account with bank name, number, holder, a maximum amount and a type. Callers walk
 * getDatas() then getBusiness(), and any level may be null. Every value, maxAmount included, stays
 * a string.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class WithdrawalsModel {

    /**
     * Returned as stored, so null when the response had no list and empty when it had an empty
     * one.
     */
    private List<DatasBean> datas;
    private String msg;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }

    public static class DatasBean {

        private BusinessBean business;

        public BusinessBean getBusiness() {
            return business;
        }

        public static class BusinessBean {

            private String bankIoc;
            private String bankName;
            private String bankNum;
            private String cashPeople;
            private String maxAmount;
            private String type;

            public String getBankIoc() {
                return bankIoc;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankNum() {
                return bankNum;
            }

            public String getCashPeople() {
                return cashPeople;
            }

            public String getMaxAmount() {
                return maxAmount;
            }

            public String getType() {
                return type;
            }
        }
    }
}
