/*
 * Holder of an int code, a msg and a DatasBean page of results, nested four levels deep:
 * MemberStatsModel, then DatasBean, then a list of ResultBean groups, and inside each group a list
 * of StoreMemberVosBean entries. Only getters and setters exist; nothing is computed, filtered or
 * sorted here. None of the classes implement Serializable.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class MemberStatsModel {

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

    public static class DatasBean {

        /**
         * The paging values are stored as received. totalPage and next are not derived from
         * totalResult, showCount or currentPage, so a caller that sets one must keep the others
         * consistent itself.
         */
        private int currentPage;
        private int currentResult;
        private boolean entityOrField;
        private boolean next;
        private int showCount;
        private int totalPage;
        private int totalResult;
        /**
         * result defaults to null, and getResult returns the stored list itself. An empty page and
         * a missing one are therefore distinct, and callers must check for null before iterating.
         */
        private List<ResultBean> result;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getCurrentResult() {
            return currentResult;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public int getShowCount() {
            return showCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalResult() {
            return totalResult;
        }

        public boolean isEntityOrField() {
            return entityOrField;
        }

        public boolean isNext() {
            return next;
        }

        /**
         * Setters accept any int, including zero or negative page values, without checks.
         */
        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setCurrentResult(int currentResult) {
            this.currentResult = currentResult;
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

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalResult(int totalResult) {
            this.totalResult = totalResult;
        }

        /**
         * Each ResultBean groups entries under one dateInfo. totalCount is an int here, unlike the
         * String counts in MemberModel, and it is not recomputed from the size of storeMemberVos.
         */
        public static class ResultBean {

            private String dateInfo;
            private int totalCount;
            private List<StoreMemberVosBean> storeMemberVos;

            public String getDateInfo() {
                return dateInfo;
            }

            public List<StoreMemberVosBean> getStoreMemberVos() {
                return storeMemberVos;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setDateInfo(String dateInfo) {
                this.dateInfo = dateInfo;
            }

            public void setStoreMemberVos(List<StoreMemberVosBean> storeMemberVos) {
                this.storeMemberVos = storeMemberVos;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            /**
             * Each entry carries createTime as a String and joinTime as a long. No conversion
             * between the two is made, and joinTime reads 0 when never set.
             */
            public static class StoreMemberVosBean {

                private String createTime;
                private String memberName;
                private String memberMobile;
                private long joinTime;

                public String getCreateTime() {
                    return createTime;
                }

                public long getJoinTime() {
                    return joinTime;
                }

                public String getMemberMobile() {
                    return memberMobile;
                }

                public String getMemberName() {
                    return memberName;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setJoinTime(long joinTime) {
                    this.joinTime = joinTime;
                }

                public void setMemberMobile(String memberMobile) {
                    this.memberMobile = memberMobile;
                }

                public void setMemberName(String memberName) {
                    this.memberName = memberName;
                }
            }
        }
    }
}
