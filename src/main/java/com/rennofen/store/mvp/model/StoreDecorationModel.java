/*
 * Image strings in three groups, one, two and three, under a public imglist field that is null
 * until set.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class StoreDecorationModel {

    public Imglist imglist;

    public static class Imglist {

        private List<String> one;
        private List<String> two;
        private List<String> three;

        public List<String> getOne() {
            return one;
        }

        public List<String> getTwo() {
            return two;
        }

        public List<String> getThree() {
            return three;
        }
    }
}
