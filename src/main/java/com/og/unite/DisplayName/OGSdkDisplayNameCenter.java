/*
 * Validates a requested display name locally and, if it passes, posts it with the user's sex and
 * login type to a configured server URL, then reports back through an OGSdkDisplayName callback.
 * getDisplayName stores the request in fields and queues either GET_DISPLAY or GET_DISPLAY_ERR on
 * mHandler. handleMessage turns GET_DISPLAY into the signed POST and turns GET_DISPLAY_ERR into a
 * {"result": code} JSON string. The HTTP task answers through the ResultListener methods: a reply
 * goes to the callback as received, while timeouts and errors come back as GET_DISPLAY_ERR
 * messages. One shared instance holds all request state, so each request overwrites the last one's
 * fields.
 */
package com.og.unite.DisplayName;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.main.OGSdkThran;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dravovan.BaseSdkHandler;
import dravovan.DisplayNameHandler;
import dravovan.HttpPostTask;
import dravovan.ResultListener;
import dravovan.OGSdkConstant;

import org.json.JSONObject;

public class OGSdkDisplayNameCenter extends BaseSdkHandler implements ResultListener {

	/**
	 * Single shared instance, created on first use by getInstance.
	 */
	private static OGSdkDisplayNameCenter IdentifyCenter;
	private Activity mActivity;
	private String userName = "";
	private String displayName = "";
	private int updateType;
	/**
	 * Callback for the current request. It must be set before any message is handled, because
	 * every outcome is delivered through it.
	 */
	private OGSdkDisplayName display;

	/**
	 * Message codes: 8000 starts the request, and 8001 carries a failure whose reason (8002 to
	 * 8009) travels in the message's resultcode extra.
	 */
	private static final int GET_DISPLAY = 8000;
	private static final int GET_DISPLAY_ERR = 8001;
	private static final int GET_DISPLAY_JOSN_ERR = 8002;
	private static final int GET_DISPLAY_MD5_ERR = 8003;
	private static final int GET_DISPLAY_URL_ERR = 8004;
	private static final int GET_DISPLAY_HTTP_ERR = 8005;
	private static final int GET_DISPLAY_HTTP_TIMEOUT = 8006;
	private static final int GET_DISPLAY_CHECK_PAT = 8007;
	private static final int GET_DISPLAY_CHECK_LONG = 8008;
	private static final int GET_DISPLAY_CHECK_SHORT = 8009;
	/**
	 * Form field names for the POST, built once and reused. Their order must match the value list
	 * built in combinationSmSUrl.
	 */
	private List mPayContentKey;
	private Handler mHandler = new DisplayNameHandler(this);

	public void getDisplayName(String userName, String displayName,
			int updateType, OGSdkDisplayName display) {
		mActivity = OGSdkThran.mApp;
		// The role name is DES-encrypted here, so the server receives it encrypted, while
		// displayName is sent as typed.
		this.userName = OGSdkPub.DESEncrypt(userName);
		this.displayName = displayName;
		this.updateType = updateType;
		this.display = display;

		// A non-zero check code is passed on as the failure reason; for example, "ab" weighs 2 and
		// yields 8009 (too short). The check runs a second time to fill the message.
		if (checkDispName(this.displayName) != 0) {
			Message msg = new Message();
			msg.what = GET_DISPLAY_ERR;
			msg.getData().putInt("resultcode", checkDispName(this.displayName));
			mHandler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = GET_DISPLAY;
			mHandler.sendMessage(msg);
		}
	}

	// 获取实例
	public static OGSdkDisplayNameCenter getInstance() {
		if (IdentifyCenter == null) {
			IdentifyCenter = new OGSdkDisplayNameCenter();
		}
		return IdentifyCenter;
	}

	/**
	 * 根据code拼装成JSON以回调给调用者
	 * 
	 * @param result
	 * @return
	 */
	private String getjson(int result) {
		JSONObject json = new JSONObject();
		try {
			// If put fails, an error message is still queued and the JSON is returned as it
			// stands.
			json.put("result", result);
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = GET_DISPLAY_ERR;
			msg.getData().putInt("resultcode", GET_DISPLAY_JOSN_ERR);
			mHandler.sendMessage(msg);
		}
		return json.toString();
	}

	private void combinationSmSUrl() {
		// Positional POST values: index 0 is the sign and index 1 is the info JSON, matching the
		// order of mPayContentKey.
		List msg = new ArrayList(); // 准备发送给后台的信息
		JSONObject json = new JSONObject();
		try {
			json.put("roleName", userName);
			json.put("displayName", displayName);
			json.put("sex", OGSdkUser.getInstance().getSex());
			json.put("updateType", updateType);
			json.put("loginType", OGSdkUser.getInstance().getLoginType());
		} catch (Exception e) {
			msg.clear();
			Message msg1 = new Message();
			msg1.what = GET_DISPLAY_ERR;
			msg1.getData().putInt("resultcode", GET_DISPLAY_JOSN_ERR);
			mHandler.sendMessage(msg1);
			return;
		}
		try {
			// The sign is the MD5 hex of the exact info JSON text followed by OGSdkPub.extraInfo,
			// encoded as UTF-8, so the info string added below must be this same json.toString().
			msg.add(OGSdkPub.md5Hex((json.toString() + OGSdkPub.extraInfo)
					.getBytes("UTF-8"))); // sign参数
		} catch (UnsupportedEncodingException e) {
			msg.clear();
			Message msg1 = new Message();
			msg1.what = GET_DISPLAY_ERR;
			msg1.getData().putInt("resultcode", GET_DISPLAY_MD5_ERR);
			mHandler.sendMessage(msg1);
			return;
		}
		msg.add(json.toString()); // info
		if (mPayContentKey == null) {
			mPayContentKey = new ArrayList();
			mPayContentKey.add("sign");
			mPayContentKey.add("info");
		}
		OGSdkPub.writeFileLog(1, " OGSdkConstant.IDENTIFYURL  ==============  "
				+ OGSdkConstant.displayNameUrl + " leght == "
				+ OGSdkConstant.displayNameUrl.length());
		// A URL of five characters or fewer is treated as unset and reported as 8004 instead of
		// being sent.
		if (OGSdkConstant.displayNameUrl.length() > 5) {
			HttpPostTask req = new HttpPostTask(this, GET_DISPLAY);
			req.postData(mActivity, OGSdkConstant.displayNameUrl, null, mPayContentKey, msg,
					15000, 15000);
		} else {
			Message msg2 = new Message();
			msg2.what = GET_DISPLAY_ERR;
			msg2.getData().putInt("resultcode", GET_DISPLAY_URL_ERR);
			mHandler.sendMessage(msg2);
		}
	}

	@Override
	public void onReceive(int reqtag, String msg) {
		OGSdkPub.writeFileLog(1, " onReceive DisplayName  msg============================ "
				+ msg);
		// The server reply is passed to the callback unparsed; only local failures are wrapped by
		// getjson.
		display.onIdentifyResult(msg);
	}

	@Override
	public void onTimeOut(int reqTag) {
		Message msg = new Message();
		msg.what = GET_DISPLAY_ERR;
		msg.getData().putInt("resultcode", GET_DISPLAY_HTTP_TIMEOUT);
		mHandler.sendMessage(msg);
	}

	@Override
	public void onError(int reqTag, int errTag) {
		Message msg = new Message();
		msg.what = GET_DISPLAY_ERR;
		msg.getData().putInt("resultcode", GET_DISPLAY_HTTP_ERR);
		mHandler.sendMessage(msg);
	}

	@Override
	public void handleMessage(Message msg) {
		OGSdkPub.writeFileLog(1,
				" DisplayName ============================ " + msg.what);
		switch (msg.what) {
		case GET_DISPLAY:
			combinationSmSUrl();
			break;
		case GET_DISPLAY_ERR:
			int resultcode = msg.getData().getInt("resultcode");
			display.onIdentifyResult(getjson(resultcode));
			break;
		}
	}

	/**
	 * 判断是否符合要求的昵称
	 * 
	 * @param str
	 *            输入的昵称
	 * @return 正确的 ：flag="0"；
	 */
	private static int checkDispName(String str) {
		// The first character must be an ASCII letter, digit or CJK ideograph. Up to 300 more may
		// follow, and these may also include underscores.
		String regEx = "[a-z0-9A-Z\u4e00-\u9fa5]{1}" + "[a-z0-9A-Z\u4e00-\u9fa5_]{0,300}";
		Pattern pTem = Pattern.compile(regEx);
		Matcher matcher = pTem.matcher(str);

		if (matcher.matches() == false) {
			return GET_DISPLAY_CHECK_PAT;
		} else {
			Pattern pCh = Pattern.compile("[\u4e00-\u9fa5]");
			// 获取对应的汉子
			int ej = 0;
			// Weighs the name: each CJK ideograph counts 2 and any other character counts 1, and
			// the total must be between 4 and 40 inclusive. For example, "张三" weighs 4 and passes,
			// "abc" weighs 3 and fails as too short, and 21 ideographs weigh 42 and fail as too
			// long.
			for (int i = 0; i < str.length(); ++i) {
				Matcher m = pCh.matcher(str.substring(i, i + 1));
				if (m.matches()) {
					ej = ej + 2;
				} else {
					ej = ej + 1;
				}
			}

			if (ej > 40) {
				return GET_DISPLAY_CHECK_LONG;
			} else if (ej < 4) {
				return GET_DISPLAY_CHECK_SHORT;
			} else {
				return 0;
			}
		}
	}
}
