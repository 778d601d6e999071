package com.rennofen.store.mvp.model;

/**
 * 公历的日历对象
 * 
 */
public class Solar {
	/**
	 * Plain fields with no range check; month and day are not validated here.
	 */
	public int solarYear;//年
	public int solarMonth;//月
	public int solarDay;//日

	public boolean isSFestival;//是否是节日
	public String solarFestivalName;//节日名称
	public String solar24Term;//节气名称
}
