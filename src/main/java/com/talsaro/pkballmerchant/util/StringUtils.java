package com.talsaro.pkballmerchant.util;

/**
 * <p>字符串工具类</p>
 */
public class StringUtils {

	/**
	 * 从字符串尾部移除若干个字符
	 * @param str 要移除字符的字符串
	 * @param size 要移除字符的个数
	 * @return 如果字符串为空或字符个数不足时返回null，移除成功后返回新字符串。 
	 */
	public static String removeSuffix(String str, int size) {
		// Needs strictly more characters than size, e.g. ("1-", 1) gives "1", but ("-", 1) gives
		// null rather than "".
		if (!isEmpty(str) && str.length() > size) {
			return str.substring(0, str.length() - size);
		}
		return null;
	}

	/**
	 * 判断字符串是否为空
	 * @param str 需要判断的字符串
	 * @return 如果字符串为空或长度为0时返回true，否则为false
	 */
	public static boolean isEmpty(String str) {  
		return (str == null || str.length() == 0);
	}

	/**
	 * 从字符串头部移除若干个字符
	 * @param str 要移除字符的字符串
	 * @param size 要移除字符的个数
	 * @return 如果字符串为空或字符个数不足时返回null，移除成功后返回新字符串。 
	 */
	public static String removePrefix(String str, int size) {
		// Same rule as removeSuffix: ("abc", 1) gives "bc", and ("a", 1) gives null.
		if (!isEmpty(str) && str.length() > size) {
			return str.substring(size);
		}
		return null;  
	}
}
