/*
 * Key-value storage for booleans, strings and ints, all in one private SharedPreferences file
 * named by PREF_FILE_NAME. Each call fetches the preferences again. Getters return defValue when
 * the key is missing; a key stored under a different type makes the typed getter throw
 * ClassCastException.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {

	private static final String PREF_FILE_NAME = "itheima";

	/**
	 * 
	 * @param context 上下文对象，用于获取SharedPreferences
	 * @param key 字段名称
	 * @param defValue 默认值
	 * @return 获取sp对应的value值
	 */
	public static boolean getBoolean2(Context context, String key, boolean defValue) {
		SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
		return sp.getBoolean(key, defValue);
	}

	public static void putBoolean2(Context context, String key, boolean value) {
		SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
		// commit() writes to disk synchronously before returning; calling it on the main thread
		// blocks until the write completes.
		sp.edit().putBoolean(key, value).commit();
	}

	/**
	 * 
	 * @param context 上下文对象，用于获取SharedPreferences
	 * @param key 字段名称
	 * @param defValue 默认值
	 * @return 获取sp对应的value值
	 */
	public static String getString2(Context context, String key,
			String defValue) {
		SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		return sp.getString(key, defValue);
	}

	public static void putString2(Context context, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		sp.edit().putString(key, value).commit();
	}

	public static int getInt2(Context context, String key,int defValue) {
		SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		return sp.getInt(key, defValue);
	}

	public static void putInt2(Context context, String key, int value) {
		SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		sp.edit().putInt(key, value).commit();
	}
}
