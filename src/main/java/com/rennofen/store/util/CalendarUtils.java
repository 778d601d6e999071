/*
 * Does calendar arithmetic on 1-based months. It counts the days in a month, reads the length,
 * month and year of the month before a given Calendar, and lists every day of a month as DateItem
 * values. The three getPrevious methods move the Calendar passed in to the first day of its month,
 * and callers see that change afterwards.
 */
package com.rennofen.store.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarUtils {

  /**
   * Steps back from day 1 to the last day of the prior month and reads its day number, e.g. any
   * date in March 2024 gives 29. The Calendar is left on day 1 of its own month, not on its
   * original date.
   */
  public static int getPreviousMonthDays(Calendar calendar) {
    calendar.set(Calendar.DATE, 1); // 把日期设置为当月第一天
    calendar.add(Calendar.DATE, -1); // 把日期回滚一天。
    int MaxDate = calendar.get(Calendar.DATE);
    calendar.add(Calendar.DATE, 1); // 恢复为当月第一天
    return MaxDate;
  }

  public static int getPreviousMonth(Calendar calendar) {
    calendar.set(Calendar.DATE, 1); // 把日期设置为当月第一天
    calendar.add(Calendar.DATE, -1); // 把日期回滚一天。
    int month = calendar.get(Calendar.MONTH);
    calendar.add(Calendar.DATE, 1); // 恢复为当月第一天
    // Calendar.MONTH is 0-based, so one is added; a January calendar steps back to December and
    // returns 12.
    return month + 1;
  }

  public static int getPreviousYear(Calendar calendar) {
    calendar.set(Calendar.DATE, 1); // 把日期设置为当月第一天
    calendar.add(Calendar.DATE, -1); // 把日期回滚一天。
    // For a January calendar the step back crosses into the previous year, so this returns the
    // year minus one.
    int year = calendar.get(Calendar.YEAR);
    calendar.add(Calendar.DATE, 1); // 恢复为当月第一天
    return year;
  }

  public static List<DateItem> getMonthDays(int year, int month) throws ParseException {
    List<DateItem> list = new ArrayList<>();
    int MaxDate = getDaysInMonth(year, month);
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    DateItem dateItem;
    calendar.setTime(format.parse(year + "-" + month + "-" + 1));
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    int WeekNday = calendar.get(Calendar.DAY_OF_WEEK) - 1; // SUNDAY为1
    calendar.setTime(format.parse(year + "-" + month + "-" + 1));
    int MaxDay = getPreviousMonthDays(calendar);

    int pMonth = getPreviousMonth(calendar);
    int MaxYear = getPreviousYear(calendar);

    // 当月
    for (int i = 1; i <= MaxDate; i++) {
      dateItem = new DateItem(year, month, i);
      list.add(dateItem);
      calendar.setTime(format.parse(year + "-" + month + "-" + i));
    }

    return list;
  }

  public static int getDaysInMonth(int year, int month) {
    Calendar calendar = Calendar.getInstance();
    // Setting the day to 1 keeps a current day such as the 31st from rolling a shorter target
    // month into the next one, e.g. year 2023 with month 2 then gives 28.
    calendar.set(Calendar.DATE, 1);
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month - 1);
    int MaxDate = calendar.getActualMaximum(Calendar.DATE);
    return MaxDate;
  }

  public static class DateItem {

    private int year;
    private int month;
    private int day;
    public DateItem(int year, int month, int day) {
      this.year = year;
      this.month = month;
      this.day = day;
    }

    public int getDay() {
      return day;
    }

    public int getMonth() {
      return month;
    }

    public int getYear() {
      return year;
    }

    public void setDay(int day) {
      this.day = day;
    }

    public void setMonth(int month) {
      this.month = month;
    }

    public void setYear(int year) {
      this.year = year;
    }
  }
}
