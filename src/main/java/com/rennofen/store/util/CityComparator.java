/*
 * Orders City objects by the upper-cased first character of pys, so cities with the same initial
 * compare equal; a null City compares equal to anything.
 */
package com.rennofen.store.util;

import com.rennofen.store.mvp.model.City;

import java.util.Comparator;

public class CityComparator implements Comparator<City> {

	@Override
	public int compare(City lhs, City rhs) {
		if (lhs == null || rhs == null) {
			return 0;
		}
		String lpy = lhs.pys.substring(0, 1).toUpperCase();
		String rpy = rhs.pys.substring(0, 1).toUpperCase();
		if (lpy == null || rpy == null) {
			return 0;
		}
		return lpy.compareTo(rpy);
	}

}
