/*
 * Generic page of results: a next-page flag, the total page count and this page's items of type T,
 * all read-only.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class PageAbleBean<T> {

    private boolean next;
    private int totalPage;
    private List<T> result;

    public boolean isNext() {
        return next;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<T> getResult() {
        return result;
    }
}
