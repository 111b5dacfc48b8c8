/*
 * Wraps one private SharedPreferences file and dispatches on the runtime class of the value or
 * default to the matching typed put or get call. Only String, Integer, Boolean, Float and Long are
 * handled, chosen by the class's simple name.
 */
package com.talsaro.pkballmerchant.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>快捷操作 Shared Preferences</p>
 * 
 */
public class SpHelper {

	/**
	 * 保存键值数据 
	 * @param context 调用上下文
	 * @param key 键值
	 * @param value 內容值
	 */
	public static void putValue(Context context, String key, Object value) {  
		// value must be non-null because its class is read; a type outside the five writes nothing
		// but still commits.
		String type = value.getClass().getSimpleName();  
		SharedPreferences sp = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);  
		SharedPreferences.Editor edit = sp.edit();  
		if ("String".equals(type)) {  
			edit.putString(key, ((String) value));  
		} else if ("Integer".equals(type)) {  
			edit.putInt(key, ((Integer) value));  
		} else if ("Boolean".equals(type)) {  
			edit.putBoolean(key, ((Boolean) value));  
		} else if ("Float".equals(type)) {  
			edit.putFloat(key, ((Float) value));  
		} else if ("Long".equals(type)) {  
			edit.putLong(key, ((Long) value));  
		}  
		// commit writes synchronously and blocks until the file is saved.
		edit.commit();  
	}  

	/**
	 * 读取键值数据 
	 * @param context 调用上下文
	 * @param key 键值
	 * @param defValue 默认值
	 * @return 查询结果，如果未找到则返回默认值
	 */
	public static Object getValue(Context context, String key, Object defValue) {  
		// The default's class picks which typed getter runs; if the key holds a different type,
		// SharedPreferences throws ClassCastException.
		String type = defValue.getClass().getSimpleName();  
		SharedPreferences sp = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);  
		if ("String".equals(type)) {  
			return sp.getString(key, (String) defValue);  
		} else if ("Integer".equals(type)) {  
			return sp.getInt(key, (Integer) defValue);  
		} else if ("Boolean".equals(type)) {  
			return sp.getBoolean(key, (Boolean) defValue);  
		} else if ("Float".equals(type)) {  
			return sp.getFloat(key, (Float) defValue);  
		} else if ("Long".equals(type)) {  
			return sp.getLong(key, (Long) defValue);  
		}  
		// Defaults of any other type give null instead of the default.
		return null;  
	}  
}
