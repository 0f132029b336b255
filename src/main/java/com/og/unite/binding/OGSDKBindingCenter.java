/*
 * Drives phone binding and unbinding for an account. A public call records the activity and
 * callback, sets an in-progress flag and queues a Message on handler. handleMessage unpacks that
 * Message's Bundle and calls a request method, which builds a JSON body, pairs it with an MD5 hex
 * of the body plus a suffix, and posts both through HttpPostTask. The task answers through
 * onReceive, onError or onTimeOut, which clear the matching flag and give the callback a JSON
 * string holding result and tip. Bind and unbind keep separate flags but share the activity,
 * callback and request fields, and callers reach one shared instance through getInstance.
 */
package com.og.unite.binding;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.og.unite.common.OGSdkPub;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import dravovan.BaseSdkHandler;
import dravovan.BindingCenterHandler;
import dravovan.DownloadConfig;
import dravovan.HttpPostTask;
import dravovan.ResultListener;
import dravovan.OGSdkConstant;

import org.json.JSONException;
import org.json.JSONObject;

public class OGSDKBindingCenter extends BaseSdkHandler implements
		ResultListener {

	private static OGSDKBindingCenter m_ogSDKBindingCenter;

	private Activity act;
	/**
	 * Stops a second bind from starting before the first one reports; set by bindingPhone and
	 * cleared on a reply, error, timeout, MSG_ERROR or a failure while building the request.
	 */
	private boolean bind_inprogress;
	/**
	 * Same guard for unbind, kept apart from the bind flag, so one bind and one unbind can be
	 * pending together.
	 */
	private boolean unbind_inprogress;
	/**
	 * Holds the callback of the most recent accepted call; the rejection branches of the public
	 * entries report to this stored callback, not to the one just passed in.
	 */
	private OGSdkIBindingCenter binging_callback;
	private final String app_key = "YOUR_APP_KEY";

	/**
	 * Message what codes queued on handler; handleMessage switches on these same values.
	 */
	private final int MSG_GUEST_BIND = 0x7d1;
	private final int MSG_BIND = 0x7d2;
	private final int MSG_ERROR = 0x7d3;
	private final int MSG_UNBIND = 0x7d4;

	/**
	 * Ids given to each HttpPostTask; the listener methods test only for TASK_ID_UNBIND, so any
	 * other id is handled as a bind.
	 */
	private final int TASK_ID_BIND = 0xbb9;
	private final int TASK_ID_UNBIND = 0xbba;

	/**
	 * Parameter names for bind posts, built on the first bind request and reused; the order
	 * matches the values list, with the body first and the signature second.
	 */
	private List signKeys;

	private Handler handler = new BindingCenterHandler(this);
	/**
	 * Replaced with a fresh task before each post, so this first instance is never posted.
	 */
	private HttpPostTask request = new HttpPostTask(this, TASK_ID_BIND);

	/**
	 * Starts an unbind unless one is already pending. The request itself is built later, when
	 * handleMessage takes MSG_UNBIND, so the Bundle keys here must match the ones read there. A
	 * call made while an unbind is pending gets result 3 with a not-finished tip.
	 */
	public void unbindingPhone(Activity activity, String username, String phone, String verificationCode,int mNewUnbindPhone,
			OGSdkIBindingCenter callback) {
		this.act = activity;

		if (!unbind_inprogress) {
			unbind_inprogress = true;
			binging_callback = callback;
			Message msg = new Message();
			msg.what = MSG_UNBIND;
			msg.getData().putString("roleName", username);
			msg.getData().putString("phone", phone);
			msg.getData().putString("validateMess", verificationCode);
			msg.getData().putInt("serverType", mNewUnbindPhone);
			handler.sendMessage(msg);
		} else {
			binging_callback.onBindingResult(buildResultJson(3, "上次解绑未完成"));
		}

	}

	public static OGSDKBindingCenter getInstance() {
		if (m_ogSDKBindingCenter == null) {
			m_ogSDKBindingCenter = new OGSDKBindingCenter();
		}

		return m_ogSDKBindingCenter;
	}

	/**
	 * Returns a string such as {"result":3,"tip":"..."}; if a put fails it still returns whatever
	 * was added, and it also queues MSG_ERROR with code 6.
	 */
	private String buildResultJson(int resultcode, String tip) {
		JSONObject result = new JSONObject();

		try {
			result.put("result", resultcode);
			result.put("tip", tip);
		} catch (Exception localException) {
			Message msg = new Message();
			msg.what = MSG_ERROR;
			msg.getData().putInt("resultcode", 6);
			this.handler.sendMessage(msg);
		}
		return result.toString();
	}

	/**
	 * 游客绑定手机
	 * @param mUserName    账号名
	 * @param mPassWord    密码
	 * @param mGuestName    游客名
	 */
	private void requestGuestBind(String mUserName, String mPassWord,String mGuestName){
		OGSdkPub.writeFileLog(1,"[OGSDKBindingCenter]....");

		// sigs ends as [body JSON, MD5 hex of body plus the apk name from DownloadConfig]. A
		// failure at either step clears bind_inprogress, reports result 2 and returns without
		// posting.
		List<String> sigs = new ArrayList<String>();

		JSONObject js = new JSONObject();
		try {
			js.put("appId", DownloadConfig.getInstance().getVersionName());
			js.put("username", mUserName);
			js.put("password", mPassWord);
			js.put("secureId", DownloadConfig.getInstance().getTitle());
			js.put("guestName", mGuestName);
			js.put("imei", OGSdkPub.getImei(this.act));
			js.put("imsi", OGSdkPub.getImsi(this.act));
			js.put("phone", OGSdkPub.getPhoneNumber(this.act));
			js.put("smsCenter", "");
			js.put("iccid", OGSdkPub.getIccid(this.act));
			js.put("packageId", OGSdkPub.getPackageName(this.act));
			js.put("versionName", OGSdkPub.getVersionName(this.act));
			js.put("versionCode", OGSdkPub.getVersionName(this.act));
			js.put("mac", OGSdkPub.getUniqueID(0));
			
			OGSdkPub.writeFileLog(1,"[OGSDKBindingCenter].js = " + js.toString());
		} catch (Exception e) {
			OGSdkPub.writeFileLog(1,"[OGSDKBindingCenter].createJson.err = " + e.toString());
			bind_inprogress = false;
			binging_callback.onBindingResult(buildResultJson(2, "参数错误"));
			e.printStackTrace();
			return;
		}
		sigs.add(js.toString());

		if (signKeys == null) {
			signKeys = new ArrayList();
			signKeys.add("bind");
			signKeys.add("sign");
		}
		try {
			sigs.add(OGSdkPub.md5Hex((js.toString() + DownloadConfig.getInstance().getApkName())
					.getBytes("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			sigs.clear();
			bind_inprogress = false;
			OGSdkPub.writeFileLog(1,"[OGSDKBindingCenter]MD5.createJson.err = " + e.toString());
			binging_callback.onBindingResult(buildResultJson(2, "参数错误"));
			return;
		}

		// Both timeouts are 15000. An expiry arrives at onTimeOut, which reports result 4.
		request = new HttpPostTask(this, TASK_ID_BIND);
		request.postData(this.act, 
				OGSdkConstant.bindingUrl, 
				null,
				signKeys, sigs, 15000, 15000);
	}

	/**
	 * 账号绑定手机
	 */
	private void requestBind(String mUserName, String mPassWord, String phone, String verificationCode, int serverType) {
		OGSdkPub.writeFileLog(1,"[OGSDKBindingCenter]....");

		// Builds the same kind of signed post as requestGuestBind, but the body carries the phone,
		// verification code, server type, channel and device uuid instead of a guest name.
		List<String> sigs = new ArrayList<String>();

		JSONObject js = new JSONObject();
		try {
			js.put("appId", DownloadConfig.getInstance().getVersionName());
			js.put("username", mUserName);
			js.put("password", mPassWord);
			js.put("secureId", DownloadConfig.getInstance().getTitle());
			js.put("phone", phone);
			js.put("validateMess", verificationCode);
			js.put("serverType", serverType);
			js.put("imei", OGSdkPub.getImei(this.act));
			js.put("imsi", OGSdkPub.getImsi(this.act));
			js.put("smsCenter", "");
			js.put("channel", DownloadConfig.getInstance().getChannel());
			js.put("iccid", OGSdkPub.getIccid(this.act));
			js.put("packageId", OGSdkPub.getPackageName(this.act));
			js.put("versionName", OGSdkPub.getVersionName(this.act));
			js.put("versionCode", OGSdkPub.getVersionName(this.act));
			js.put("phoneuuid", OGSdkPub.getDeviceUuid(this.act));
			js.put("mac", OGSdkPub.getUniqueID(0));

			OGSdkPub.writeFileLog(1,"[OGSDKBindingCenter].js = " + js.toString());
		} catch (Exception e) {
			OGSdkPub.writeFileLog(1,"[OGSDKBindingCenter].createJson.err = " + e.toString());
			bind_inprogress = false;
			binging_callback.onBindingResult(buildResultJson(2, "参数错误"));
			e.printStackTrace();
			return;
		}
		sigs.add(js.toString());

		if (signKeys == null) {
			signKeys = new ArrayList();
			signKeys.add("bind");
			signKeys.add("sign");
		}
		try {
			sigs.add(OGSdkPub.md5Hex((js.toString() + DownloadConfig.getInstance().getApkName())
					.getBytes("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			sigs.clear();
			bind_inprogress = false;
			OGSdkPub.writeFileLog(1,"[OGSDKBindingCenter]MD5.createJson.err = " + e.toString());
			binging_callback.onBindingResult(buildResultJson(2, "参数错误"));
			return;
		}

		// TASK_ID_BIND makes onReceive map the reply through the bind result table.
		request = new HttpPostTask(this, TASK_ID_BIND);
		request.postData(this.act, 
				OGSdkConstant.bindingUrl, 
				null,
				signKeys, sigs, 15000, 15000);
	}
	
	private void requestUnbind(String roleName,String phone, String verificationCode, int serverType) {
		OGSdkPub.writeFileLog(1,"[OGSDKBindingCenter]....");
		// The unbind body holds only role name, device uuid as key, phone, code and server type.
		// Its signature is the MD5 hex of the body plus app_key rather than the apk name.
		List<String> sigs = new ArrayList<String>();

		JSONObject js = new JSONObject();
		try {
			js.put("roleName", roleName);
			js.put("key", OGSdkPub.getDeviceUuid(this.act));
			js.put("phone", phone);
			js.put("validateMess", verificationCode);
			js.put("serverType", serverType);
		} catch (Exception e) {
			OGSdkPub.writeFileLog(1,"[OGSDKBindingCenter].createJson.err unbind= "
							+ e.toString());
			unbind_inprogress = false;
			binging_callback.onBindingResult(buildResultJson(2, "参数错误"));
			e.printStackTrace();
			return;
		}
		sigs.add(js.toString());

		// This local list shadows the signKeys field, so unbind builds the names info and sign on
		// every call and leaves the bind names as they are.
		List<String> signKeys = null;
		if (signKeys == null) {
			signKeys = new ArrayList();
			signKeys.add("info");
			signKeys.add("sign");
		}
		try {
			sigs.add(OGSdkPub.md5Hex((js.toString() + this.app_key).getBytes("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			sigs.clear();
			unbind_inprogress = false;
			OGSdkPub.writeFileLog(1,"[OGSDKBindingCenter]MD5.createJson.err unbind= "
							+ e.toString());
			binging_callback.onBindingResult(buildResultJson(2, "参数错误"));
			return;
		}

		OGSdkPub.logWithClass(2, "dev", OGSDKBindingCenter.class, "unbindPhone --> params info = " + js.toString());
		// TASK_ID_UNBIND routes the reply, error or timeout to the unbind branches.
		request = new HttpPostTask(this, TASK_ID_UNBIND);
		request.postData(this.act, OGSdkConstant.unbindingUrl,
				null, signKeys, sigs, 15000, 15000);
	}
	
	/**
	 * Starts a bind unless one is pending. The password is not supplied by the caller. It is read
	 * from the stored login JSON returned by getOgLoginJson and passed through DESEncrypt before
	 * the message is queued.
	 */
	public void bindingPhone(Activity activity, String username, String phone,
			String verificationCode, int mNewBindPhone,OGSdkIBindingCenter callback) {
		this.act = activity;
		try {
			if (!bind_inprogress) {
				bind_inprogress = true;
				binging_callback = callback;
				Message msg = new Message();
				msg.what = MSG_BIND;
				msg.getData().putString("mUserName", username);
				JSONObject loginJson = new JSONObject(OGSdkPub.getOgLoginJson());
				OGSdkPub.logWithClass(2, "dev", OGSDKBindingCenter.class, "get json, length = " + loginJson.length());
				msg.getData().putString("mPassWord",OGSdkPub.DESEncrypt(loginJson.getString("password")));
				msg.getData().putString("phone", phone);
				msg.getData().putString("validateMess", verificationCode);
				msg.getData().putInt("serverType", mNewBindPhone);

				handler.sendMessage(msg);
			} else {
				binging_callback.onBindingResult(buildResultJson(3, "上次绑定未完成"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			bind_inprogress = false;
			binging_callback.onBindingResult(buildResultJson(6, "绑定失败"));
		}
	}

	@Override
	public void handleMessage(Message msg) {
		OGSdkPub.writeFileLog(1,"OGSDKBindingCenter[handleMessage]msg = "
						+ msg.what);
		// Each case reads the Bundle keys its sender wrote; a missing string key yields null and a
		// missing int key yields 0.
		switch (msg.what) {
		
		case MSG_GUEST_BIND:
			String mUserName, mPassWord,mGuestName;
			mUserName 		= msg.getData().getString("mUserName");
			mPassWord 		= msg.getData().getString("mPassWord");
			mGuestName 		= msg.getData().getString("mGuestName");
			requestGuestBind(mUserName,mPassWord,mGuestName);
			break;
			
		case MSG_BIND:
			String username, phone, validateMess;
			int serverType;
			username 		= msg.getData().getString("mUserName");
			mPassWord 		= msg.getData().getString("mPassWord");
			phone 			= msg.getData().getString("phone");
			validateMess 	= msg.getData().getString("validateMess");
			serverType 		= msg.getData().getInt("serverType");
			requestBind(username,mPassWord,phone,validateMess,serverType);
			break;
			
		case MSG_UNBIND:
			String roleName, myPhone, verificationCode;
			int unbindNewPhone;
			roleName 			= msg.getData().getString("roleName");
			myPhone 			= msg.getData().getString("phone");
			verificationCode 	= msg.getData().getString("validateMess");
			unbindNewPhone 		= msg.getData().getInt("serverType");
			requestUnbind(roleName,myPhone,verificationCode,unbindNewPhone);
			break;
			
		// Clears only the bind flag and reports the stored code with an empty tip. buildResultJson
		// and the reply-parsing failure in onReceive both queue this message.
		case MSG_ERROR:
			bind_inprogress = false;
			int code = msg.getData().getInt("resultcode");
			OGSdkPub.logWithClass(2, "dev", OGSDKBindingCenter.class, "SDK_BINDINGPHONE_ERR-->code = " + code);
			binging_callback.onBindingResult(buildResultJson(code, ""));
			break;

		default:
			break;
		}

	}

	@Override
	public void onError(int id, int code) {
		// The code from the task is passed through unchanged as the result, with a tip only on the
		// unbind branch.
		if (id == TASK_ID_UNBIND) {
			unbind_inprogress = false;
			binging_callback.onBindingResult(buildResultJson(code, "解绑出错！"));
		} else {
			bind_inprogress = false;
			binging_callback.onBindingResult(buildResultJson(code, ""));
		}
	}

	@Override
	public void onReceive(int id, String msg) 
	{
		// The reply must be a JSON object with an integer result. The tip is added to that object,
		// and the whole object goes to the callback, server fields included.
		OGSdkPub.logWithClass(2, "dev", OGSDKBindingCenter.class, "onReceive--->id = " + id + "  msg =" + msg);
		if (id == TASK_ID_UNBIND) 
		{
			unbind_inprogress = false;
			try {
				JSONObject obj = new JSONObject(msg);
				// For example, an unbind reply {"result":4} gets the verification-code-error tip.
				// Any result other than 0, 2, 3 or 4 gets the unbind-failed tip.
				switch (obj.getInt("result")) {
				case 0:
					obj.put("tip", "解绑成功");
					binging_callback.onBindingResult(obj.toString());
					break;
				case 2:
					obj.put("tip", "解绑失败");
					binging_callback.onBindingResult(obj.toString());
					break;
				case 3:
					obj.put("tip", "参数错误");
					binging_callback.onBindingResult(obj.toString());
					break;
				case 4:
					obj.put("tip", "验证码错误");
					binging_callback.onBindingResult(obj.toString());
					break;
				default:
					obj.put("tip", "解绑失败");
					binging_callback.onBindingResult(obj.toString());
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Message msg2 = new Message();
				msg2.what = MSG_ERROR;
				msg2.getData().putInt("resultcode", 6);
				handler.sendMessage(msg2);
			}

		} else {
			bind_inprogress = false;
			try {
				JSONObject obj = new JSONObject(msg);
				// The bind codes differ from the unbind codes: here 1 means a wrong verification
				// code. A bind reply {"result":4} has no case and gets the default bind-failed
				// tip.
				switch (obj.getInt("result")) {
				case 0:
					obj.put("tip", "绑定成功");
					binging_callback.onBindingResult(obj.toString());
					break;
				case 1:
					obj.put("tip", "验证码错误");
					binging_callback.onBindingResult(obj.toString());
					break;
				case 5:
					obj.put("tip", "密码错误");
					binging_callback.onBindingResult(obj.toString());
					break;
				case 8:
					obj.put("tip", "该手机号已绑定其他账号");
					binging_callback.onBindingResult(obj.toString());
					break;
				case 9:
					obj.put("tip", "该账号已绑定其他手机号");
					binging_callback.onBindingResult(obj.toString());
					break;
				default:
					obj.put("tip", "绑定失败");
					binging_callback.onBindingResult(obj.toString());
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Message msg2 = new Message();
				msg2.what = MSG_ERROR;
				msg2.getData().putInt("resultcode", 6);
				handler.sendMessage(msg2);
			}

		}
	}

	@Override
	public void onTimeOut(int id) {
		// Both branches report result 4 with a network-timeout tip; they differ only in which flag
		// is cleared.
		if (id == TASK_ID_UNBIND) {
			unbind_inprogress = false;
			binging_callback.onBindingResult(buildResultJson(4, "网络超时"));
		} else {
			bind_inprogress = false;
			binging_callback.onBindingResult(buildResultJson(4, "网络超时"));
		}
	}

}
