/*
 * Turns a year and a 1-based month into a list of calendar cells, one per day, each holding the
 * Gregorian date and its lunar equivalent. The day list comes from CalendarUtils.getMonthDays, and
 * each day is converted with LunarSolarConverter.
 */
package com.rennofen.store.util;

import com.rennofen.store.mvp.model.CalendarDate;
import com.rennofen.store.mvp.model.Lunar;
import com.rennofen.store.mvp.model.LunarSolarConverter;
import com.rennofen.store.mvp.model.Solar;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建日历 data 数据
 */

public class CalendarBuilder {

  public static List<CalendarDate> getCalendarDates(int year, int month) {
    List<CalendarDate> list = new ArrayList<>();
    List<CalendarUtils.DateItem> dateList = null;
    try {
      dateList = CalendarUtils.getMonthDays(year, month); //获取日期列表
    } catch (ParseException e) {
      e.printStackTrace();
    }

    for (int i = 0, max = dateList.size(); i < max; i++) {
      Solar gCal = new Solar(); // 公共静态类Solar,表示国历公元某年某月某日
      gCal.solarYear = dateList.get(i).getYear();
      gCal.solarMonth = dateList.get(i).getMonth();
      gCal.solarDay = dateList.get(i).getDay();
      Lunar lunar = LunarSolarConverter
          .SolarToLunar(gCal); // 公历转农历,公共静态类Lunar,表示农历某年某月某日以及该月的总天数

      // The first argument compares the requested month with the day's month. getMonthDays only
      // yields days of that month, so it is true for every entry here.
      CalendarDate calendarDate = new CalendarDate(month == dateList.get(i).getMonth(), false,gCal,lunar);
      list.add(calendarDate);
    }
    return list;
  }
}
