/*
 * Holds no data: only the nested empty classes DatasBean and GoodstypeBean.
 */
package com.rennofen.store.mvp.model;

public class Commodity {

    public static class DatasBean {

        public static class GoodstypeBean {
        }
    }
}
