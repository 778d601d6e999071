/*
 * Plain lunar date record with public year, month, day and leap flag.
 */
package com.rennofen.store.mvp.model;

/**
 * 农历的日历对象
 */
public class Lunar {
	public boolean isleap;//是否闰月
	public int lunarYear;//年
	public int lunarMonth;//月
	public int lunarDay;//日
}
