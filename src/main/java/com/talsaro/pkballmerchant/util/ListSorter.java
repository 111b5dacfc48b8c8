/*
 * Sorts a list in place by a named property through PropertyComparator, comparing getter results
 * as strings; isNotEmpty treats null and empty lists alike.
 */
package com.talsaro.pkballmerchant.util;

import java.util.Collections;
import java.util.List;

public class ListSorter<T> {

	public static boolean isNotEmpty(List<?> list) {
		return list != null && !list.isEmpty();
	}
	
	@SuppressWarnings("unchecked")
	public void sortByField(List<T> list, String fieldName, boolean asc) {
		Collections.sort(list, new PropertyComparator(fieldName, asc));
	}
}
