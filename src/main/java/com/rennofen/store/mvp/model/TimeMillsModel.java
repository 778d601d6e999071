/*
 * Holds one string value, is Serializable, and has a toString that prints the value in quotes,
 * e.g. TimeMillsModel{timeMills='null'} when unset.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class TimeMillsModel implements Serializable {
    private String timeMills;

    public String getTimeMills() {
        return timeMills;
    }

    public void setTimeMills(String timeMills) {
        this.timeMills = timeMills;
    }

    @Override
    public String toString() {
        return "TimeMillsModel{" +
                "timeMills='" + timeMills + '\'' +
                '}';
    }
}
