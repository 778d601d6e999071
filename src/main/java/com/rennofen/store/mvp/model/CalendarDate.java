/*
 * Pairs a Solar and a Lunar date with two flags, isInThisMonth and isSelect. The first constructor
 * writes year, month and day into a fresh Solar and takes the Lunar as given. The second
 * constructor takes both date objects as given.
 */
package com.rennofen.store.mvp.model;

public class CalendarDate {

    private boolean isInThisMonth;
    private boolean isSelect;
    private Solar solar = new Solar();
    /**
     * Both constructors replace this initial Lunar, so passing null leaves getLunar() returning
     * null.
     */
    private Lunar lunar = new Lunar();

    public CalendarDate(int year, int month, int day, boolean isInThisMonth, boolean isSelect, Lunar lunar) {
        this.solar.solarYear = year;
        this.solar.solarMonth = month;
        this.solar.solarDay = day;
        this.isInThisMonth = isInThisMonth;
        this.isSelect = isSelect;
        this.lunar = lunar;
    }

    public Lunar getLunar() {
        return lunar;
    }

    public Solar getSolar() {
        return solar;
    }

    public boolean isInThisMonth() {
        return isInThisMonth;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * setInThisMonth and setIsInThisMonth write the same field, as do setSelect and setIsSelect,
     * so either name has the same effect.
     */
    public void setInThisMonth(boolean inThisMonth) {
        isInThisMonth = inThisMonth;
    }

    public void setIsInThisMonth(boolean inThisMonth) {
        isInThisMonth = inThisMonth;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public void setLunar(Lunar lunar) {
        this.lunar = lunar;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSolar(Solar solar) {
        this.solar = solar;
    }

    public CalendarDate(boolean isInThisMonth, boolean isSelect, Solar solar, Lunar lunar) {
        this.isInThisMonth = isInThisMonth;
        this.isSelect = isSelect;
        this.solar = solar;
        this.lunar = lunar;
    }
}
