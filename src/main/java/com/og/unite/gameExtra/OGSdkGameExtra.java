/*
 * Forwards a game-info request to a third-party SDK object fetched from ThirdPartyFactory, after
 * checking that a callback was given and that the user has a non-blank role name. The lazily
 * created singleton holds no other state. Each failure is reported through the callback's onFail,
 * and on success the callback is attached to the third-party object before its getGameInfo runs,
 * so the result can reach it.
 */
package com.og.unite.gameExtra;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.main.OGSdkThran;

import dravovan.ThirdPartyFactory;
import dravovan.ThranSdkBase;

/**
 * @Title: OGSdkGameExtra.java
 * @Package com.og.unite.gameExtra
 * @Description: 游戏扩展接口
 */
public class OGSdkGameExtra {
	private static OGSdkGameExtra instance;
	
	/**
	 * @Description: 获取OGSdkGameExtra实例
	 * @return OGSdkGameExtra
	 */
	public static OGSdkGameExtra getInstance() {
		// Created on the first call and reused on every later call.
		if(null == instance)
			instance = new OGSdkGameExtra();
		
		return instance;
	}
	
	/**
	 * @Description: 获取游戏扩展信息
	 * @param info 游戏扩展回调接口
	 * @param user 用户帐号信息
	 */
	public void getGameInfo(OGSdkIGameExtra info, OGSdkUser user) {
		OGSdkPub.writeFileLog(1, "[OGSdkGameExtra].getGameInfo()...");
		
		// Without a callback there is nowhere to report anything, so the call ends silently.
		if(null == info)
			return;
		
		// A role name of only spaces counts as missing: "  " trims to length 0, so onFail(1) is
		// called.
		if(null == user || null == user.getRolename() || user.getRolename().trim().length()<1) {
			info.onFail(1);//传入参数为空 | 用户未登陆(昵称为空)
			return;
		}
		// Looked up under the key "thran" using the application object held in OGSdkThran.mApp.
		ThranSdkBase thran = ThirdPartyFactory.getThirdInstance(OGSdkThran.mApp, "thran");
		if(null == thran) {
			info.onFail(23);//无第三方SDK
			return;
		}
		// The callback must be set before the request so the result can be delivered to it.
		thran.setGameInfoCallback(info);
		thran.getGameInfo(user);
	}
}
