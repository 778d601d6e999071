/*
 * Read-only pair of a staff position's id and display name, both kept as strings.
 */
package com.rennofen.store.mvp.model;

public class StoreStaffPositionModel {

    private String positionId;
    private String positionName;

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }
}
