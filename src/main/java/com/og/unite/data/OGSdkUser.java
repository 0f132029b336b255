/*
 * Holds one process-wide record of the signed-in player's account, credentials, third-party login
 * data and session flags, reached through the instance that getInstance creates lazily. Other code
 * fills it through the setters and reads it back through the getters. init clears the
 * login-related fields before a fresh sign-in, and getJson and toString dump the state as text.
 * The session id is created on first read as a random UUID, and supportPayType checks a payment
 * type against the '|'-separated package keys held in OGSdkConstant.
 */
package com.og.unite.data;

import com.og.unite.common.OGSdkPub;
import com.og.unite.shop.OGSDKShopCenter;

import java.util.Arrays;
import java.util.UUID;

import dravovan.OGSdkConstant;

import org.json.JSONException;
import org.json.JSONObject;

public class OGSdkUser {
	private static OGSdkUser mUser = null;
	private String mUsername, mPassword, mRolename, mUID, mSecertKey, mCert,
			mVerifyCode, mThirdDigitalName, mThirdkey, mThirdAppId,loginJson;
	private String mSessionID;
	
	private int serverType = 0;
	
	/**
	 * All three flags start false: the initializer binds only isbind, but Java defaults the other
	 * two boolean fields to false as well.
	 */
	private boolean mbCheck, disIsValid,isbind = false;
	private byte[] mbtCert;
	private int mLoginType, sex, mRegType,mrLimit;
	private String validateMess;
	private String loginInfoString = "";
	private boolean isLoading = false;
	private String shopUrl;
	private String msg = "";
	private String extendData;
	/**
	 * Creates the shared instance on first use and returns the same object on every later call;
	 * the log line is written only on that first creation.
	 */
	public static OGSdkUser getInstance() {
		if (mUser == null) {
			OGSdkPub.writeFileLog(1, "init ================================  mUser");
			mUser = new OGSdkUser();
		}
		return mUser;
	}

	/**
	 * Uses the same shared instance as getInstance(), but overwrites its username and password on
	 * every call, even when the instance already existed.
	 */
	public static OGSdkUser getInstance(String username, String pwd) {
		if (mUser == null) {
			mUser = new OGSdkUser();
		}
		mUser.mUsername = username;
		mUser.mPassword = pwd;
		return mUser;
	}

	public byte[] getCert() {
		return mbtCert;
	}

	public String getCerts() {
		return mCert;
	}

	public boolean getCheck() {
		return mbCheck;
	}
	private String displayName;
	public String getDisplayName() {
		return displayName;
	}

	public String getExtendData() {
		// Turns a null extendData into an empty string for callers; getJson still writes the raw
		// field.
		return extendData==null?"":extendData;
	}

	/**
	 * Leaves out loginJson, the session id, phoneNum, shopUrl, msg, mResult, isLoading and
	 * loginInfoString. With org.json, putting a null value drops the key, so unset string fields
	 * are absent rather than written as null.
	 */
	public String getJson() throws JSONException {
		JSONObject ret = new JSONObject();
		ret.put("mUsername", mUsername);
		ret.put("mPassword", mPassword);
		ret.put("mRolename", mRolename);
		ret.put("mUID", mUID);
		// The bytes go in as one string, not a JSON array: {3, -1} becomes "[3, -1]" and a null
		// array becomes "null".
		ret.put("mbtCert", Arrays.toString(mbtCert));
		ret.put("mLoginType", mLoginType);
		ret.put("mbCheck", mbCheck);
		ret.put("mSecertKey", mSecertKey);
		ret.put("mCert", mCert);
		ret.put("mVerifyCode", mVerifyCode);
		ret.put("mThirdDigitalName", mThirdDigitalName);
		ret.put("mThirdkey", mThirdkey);
		ret.put("mThirdAppId", mThirdAppId);
		ret.put("extendData", extendData);
		ret.put("serverType", serverType);
		ret.put("sex", sex);
		ret.put("disIsValid", disIsValid);
		ret.put("mRegType", mRegType);
		ret.put("validateMess", validateMess);
		ret.put("isbind", isbind);
		ret.put("mrLimit", mrLimit);
		ret.put("displayName", displayName);
		return ret.toString();
	}
	
	public boolean getLoading() {
		return isLoading;
	}

	public String getLoginJson() {
		return loginJson;
	}

	public int getLoginType() {
		return mLoginType;
	}

	public int getMrLimit() {
		return mrLimit;
	}

	public String getMsg() {
		return msg;
	}

	public String getPassword() {
		return mPassword;
	}

	private String phoneNum;
	public String getPhoneNum() {
		return phoneNum;
	}
	public int getRegType() {
		return mRegType;
	}

	private int mResult;
	public int getResult() {
		return mResult;
	}

	public String getRolename() {
		return mRolename;
	}

	public String getSdkPackageKeys() {
		return OGSdkConstant.sdkPackageKeys;
	}

	public String getSecertKey() {
		return mSecertKey;
	}

	public int getServerType() {
		return serverType;
	}

	/**
	 * Despite the getter name, returns nothing: it stores a fresh random UUID as the session id,
	 * replacing any earlier one on each call.
	 */
	public void getSessionId() {
		setmSessionID(UUID.randomUUID().toString());
	}

	public int getSex() {
		return sex;
	}
	public String getShopUrl() {
		return shopUrl;
	}

	public String getThirdAppId() {
		return mThirdAppId;
	}

	public String getThirdDigitalName() {
		return mThirdDigitalName;
	}

	public String getThirdkey() {
		return mThirdkey;
	}

	public String getUid() {
		return mUID;
	}

	public String getUsername() {
		return mUsername;
	}

	public String getValidateMess() {
		return validateMess;
	}

	public String getVerifyCode() {
		return mVerifyCode;
	}

	public String getloginInfo() {
		return loginInfoString;
	}

	public String getmSessionID() {
		// The first read of an unset id fixes it; later reads return that value until getSessionId
		// or setmSessionID replaces it.
		if (mSessionID == null) {
			getSessionId();
		}
		return mSessionID;
	}

	/**
	 * mCert, mSecertKey, mVerifyCode, loginJson, the session id, the profile fields and serverType
	 * keep their values across this reset.
	 */
	public void init() {
		mUsername = null;
		mPassword = null;
		mRolename = null;
		mUID = null;
		mbtCert = null;
		mThirdDigitalName = null;
		mThirdkey = null;
		mThirdAppId = null;
		mbCheck = false;
		disIsValid = false;
		msg = "";
		mResult = 0;
	}

	public boolean isDisIsValid() {
		return disIsValid;
	}

	public boolean isIsbind() {
		return isbind;
	}

	public void setCert(byte[] buf) {
		mbtCert = buf;
	}

	public void setCerts(String cert) {
		mCert = cert;
	}

	public void setCheck(boolean bcheck) {
		mbCheck = bcheck;
	}

	public void setDisIsValid(boolean disIsValid) {
		this.disIsValid = disIsValid;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setExtendData(String extendData) {
		this.extendData = extendData;
	}

	public void setIsbind(boolean isbind) {
		this.isbind = isbind;
	}

	public void setLoading(boolean loading) {
		this.isLoading = loading;
		OGSdkPub.writeFileLog(1, "delete  loading ======================================= ");
	}

	public void setLoginJson(String json){
		loginJson = json;
	}

	public void setLoginType(int logintype) {
		this.mLoginType = logintype;
	}

	public void setMrLimit(int mrLimit) {
		this.mrLimit = mrLimit;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setPassword(String pwd) {
		mPassword = pwd;
	}
	public void setPhoneNum(String num) {
		this.phoneNum = num;
	}
	public void setRegType(int mRegType) {
		this.mRegType = mRegType;
	}

	public void setResult(int mResult) {
		this.mResult = mResult;
	}

	public void setRolename(String rolename) {
		mRolename = rolename;
	}

	public void setSecertKey(String key) {
		mSecertKey = key;
	}

	public void setServerType(int serverType) {
		this.serverType = serverType;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setShopUrl(String url) {
		shopUrl = url;
	}

	public void setThirdAppId(String mthirdappid) {
		mThirdAppId = mthirdappid;
	}

	public void setThirdDigitalName(String thirddigitalname) {
		mThirdDigitalName = thirddigitalname;
	}

	public void setThirdkey(String thirdkey) {
		mThirdkey = thirdkey;
	}

	public void setUid(String uid) {
		mUID = uid;
	}

	public void setUsername(String username) {
		mUsername = username;
	}

	public void setValidateMess(String validateMess) {
		this.validateMess = validateMess;
	}

	public void setVerifyCode(String vcode) {
		mVerifyCode = vcode;
	}

	public void setloginInfo(String uid) {
		loginInfoString = uid;
	}

	public void setmSessionID(String sessionID) {
		mSessionID = sessionID;
	}

	public void stopRefresh() {
		OGSDKShopCenter.getInstance().stopFresh();
	}
	//支付渠道检查
	public boolean supportPayType(String type){
		boolean isSupport = false;
		// split takes a regular expression, so the bar is escaped to split on a literal '|': keys
		// "a|b|c" give {"a", "b", "c"}.
		String[] s = getSdkPackageKeys().split("\\|");
		for(int i=0;i<s.length;i++){
			// Matching is exact and case-sensitive, so with keys "a|b|c" the type "b" returns true
			// and "B" false. A null type throws NullPointerException here.
			if(type.equals(s[i])){
				isSupport = true;
				break;
			}
		}
		return isSupport;
	}
	@Override
	public String toString() {
		// Unlike getJson, this text also includes loginJson, the session id, isLoading, shopUrl
		// and msg.
		return "OGSdkUser [mUsername=" + mUsername + ", mPassword="
				+ mPassword + ", mRolename=" + mRolename + ", mUID=" + mUID
				+ ", mbtCert=" + Arrays.toString(mbtCert) + ", mLoginType="
				+ mLoginType + ", mbCheck=" + mbCheck + ", mSecertKey="
				+ mSecertKey + ", mCert=" + mCert + ", mVerifyCode="
				+ mVerifyCode + ", loginJson=" + loginJson + ", mSessionID="
				+ mSessionID + ", sex=" + sex + ", disIsValid=" + disIsValid
				+ ", displayName=" + displayName + ", mRegType=" + mRegType
				+ ", mrLimit=" + mrLimit + ", validateMess=" + validateMess
				+ ", isbind=" + isbind + ", isLoading=" + isLoading
				+ ", shopUrl=" + shopUrl + ", mThirdDigitalName="
				+ mThirdDigitalName + ", mThirdkey=" + mThirdkey
				+ ", mThirdAppId=" + mThirdAppId + ", msg=" + msg
				+ ", extendData=" + extendData + ", serverType=" + serverType
				+ "]";
	}
}
