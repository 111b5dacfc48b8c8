/*
 * Orders two objects by the string form of a getter derived from a field name, ascending or
 * descending.
 */
package com.talsaro.pkballmerchant.util;

import java.lang.reflect.Method;
import java.util.Comparator;

class PropertyComparator implements Comparator {
	String fieldName;
	boolean asc;
	
	PropertyComparator(String fieldName, boolean asc) {
		this.fieldName = fieldName;
		this.asc = asc;
	}
	
	public int compare(Object obj1, Object obj2) {
		try {
			// Example: "price" becomes getPrice; values are compared as strings, so 10 sorts
			// before 9.
			String methodName = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.replaceFirst("\\w", "");
			Method m1 = obj1.getClass().getMethod(methodName);
			Method m2 = obj2.getClass().getMethod(methodName);
			if (!asc) {
				return m2.invoke(obj2).toString().compareTo(m1.invoke(obj1).toString());
			} else {
				return m1.invoke(obj1).toString().compareTo(m2.invoke(obj2).toString());
			}
		} catch (Exception e) {
			throw new RuntimeException();
		}
	}
}
