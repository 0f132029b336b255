/*
 * Holds process-wide static switches with getters and setters: connection logging (off by default)
 * and the ydbase_sms flag (on by default). OGSdkLogActivity reads isConnectLog before it builds
 * its on-screen log overlay.
 */
package com.og.unite.common;

/** 
* @ClassName: OGSDKUserConfig 
* @Description: 用户配置管理器
 */
public class OGSDKUserConfig {
	public static boolean connectLog = false;	//链接日志模式默认值
	
	public static boolean ydbase_sms = true;
	
	public static String url_ip ;
	
	//true - 开启日志
	//false - 关闭日志，默认
	public static boolean isConnectLog(){
		
		return connectLog;		
	}
	
	public static boolean isYdbaseSms(){
		
		return ydbase_sms;		
	}
	
	public static void setConnectLog(boolean connectLog) {
		OGSDKUserConfig.connectLog = connectLog;
	}
	public static void setYdbaseSms(boolean ydbase_sms) {
		OGSDKUserConfig.ydbase_sms = ydbase_sms;
	}
	
}
