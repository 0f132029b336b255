/*
 * Wraps android.util.Log behind the public static switch isTest. Each method logs at its level
 * while isTest is true and stays silent otherwise. The switch starts true and any caller can
 * change it at runtime.
 */
package com.og.unite.zensalia;

import android.util.Log;

/**
 * @ClassName: LogUtil.java
 * @Description: 日志
 */
public class LogUtil {
	public static boolean isTest = true;
	
	public static void d(String tag, String msg){
		if(isTest)
			Log.d(tag, msg);
	}
	public static void e(String tag, String msg){
		if(isTest){
			Log.e(tag, msg);	
		}
	}
	public static void i(String tag, String msg){
		if(isTest)
			Log.i(tag, msg);
	}
	public static void v(String tag, String msg){
		if(isTest)
			Log.v(tag, msg);
	}
	public static void w(String tag, String msg){
		if(isTest)
			Log.w(tag, msg);
	}
	
}
