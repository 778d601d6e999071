/*
 * Wraps the members list; its getter returns the stored list itself, which may be null.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class StoreMemberList {

    private List<StoreMemberModel> members;

    public List<StoreMemberModel> getMembers() {
        return members;
    }
}
