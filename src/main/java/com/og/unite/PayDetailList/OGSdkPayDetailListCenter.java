/*
 * Fetches a payment detail list for a money type, an app id and one or more role names from a
 * server. When the primary URL times out, it falls back once to a backup URL. getPayDetailList
 * stores the request and queues GET_DETAIL on mHandler; handleMessage then posts to
 * OGSdkConstant.payListUrl through combinationSmSUrl, which records whether the URL used was the
 * backup. The HTTP task answers through the ResultListener methods: replies go to the
 * OGSdkPayDetailList callback unparsed, and failures come back as GET_DETAIL_ERR messages that
 * handleMessage wraps as {"result": "code"}. Request state lives in fields of one shared instance,
 * so a new request overwrites the pending one's.
 */
package com.og.unite.PayDetailList;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import dravovan.BaseSdkHandler;
import dravovan.HttpPostTask;
import dravovan.PayDetailHandler;
import dravovan.PayListUrlRunnable;
import dravovan.ResultListener;
import dravovan.OGSdkConstant;

import org.json.JSONArray;
import org.json.JSONObject;

public class OGSdkPayDetailListCenter extends BaseSdkHandler implements ResultListener {

	private static OGSdkPayDetailListCenter IdentifyCenter;
	private Activity mActivity;
	private int m_moneyType;
	private String[] m_roleName ;
	private String m_appId ;
	private OGSdkPayDetailList playlist;

	/**
	 * Message codes: 5000 starts the request, and 5001 carries a failure whose reason (5002 to
	 * 5006) is in the resultcode extra.
	 */
	private static final int GET_DETAIL = 5000;
	private static final int GET_DETAIL_ERR = 5001;
	private static final int GET_DETAIL_JOSN_ERR = 5002;
	private static final int GET_DETAIL_MD5_ERR = 5003;
	private static final int GET_DETAIL_URL_ERR = 5004;
	private static final int GET_DETAIL_HTTP_ERR = 5005;
	private static final int GET_DETAIL_HTTP_TIMEOUT = 5006;
	/**
	 * This flag is set on every send, so it reflects the most recent URL. Once the backup has been
	 * tried, a further timeout ends the request.
	 */
	private boolean  saveTimeOut_payList;//主url超时为true，备用url超时为false
	private List mPayContentKey;
	private Handler mHandler = new PayDetailHandler(this);

	/**
	 * These defaults mean that a send before any request posts an empty roleName array and an
	 * empty appId.
	 */
	public OGSdkPayDetailListCenter(){
		m_roleName = new String[0];
		m_appId = "";
	}

	/**
	 * Calling this with no role names gives an empty array, which is sent as roleName [].
	 */
	public void getPayDetailList(int m_moneyType,String m_appId,OGSdkPayDetailList playList,String...m_roleName) {
		OGSdkPub.writeFileLog(1," getPayDetailList  ============================moneyType =  "+ m_moneyType +" roleName = "+m_roleName+" appId == "+m_appId);
		mActivity = OGSdkThran.mApp;
		this.m_moneyType = m_moneyType;
		this.m_roleName = m_roleName;
		this.m_appId = m_appId;
		this.playlist = playList;
		Message msg = new Message();
		msg.what = GET_DETAIL;
		mHandler.sendMessage(msg);
	}

	// 获取实例
	public static OGSdkPayDetailListCenter getInstance() {
		if (IdentifyCenter == null) {
			IdentifyCenter = new OGSdkPayDetailListCenter();
		}
		return IdentifyCenter;
	}

	/**
	 * 根据code拼装成JSON以回调给调用者
	 * 
	 * @param result
	 * @return
	 */
	private String getjson(String result) {
		JSONObject json = new JSONObject();
		try {
			json.put("result", result);
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = GET_DETAIL_ERR;
			msg.getData().putInt("resultcode", GET_DETAIL_JOSN_ERR);
			mHandler.sendMessage(msg);
		}
		return json.toString();
	}

	public final void combinationSmSUrl(String payListUrl) {
		// The URL is compared against the backup rather than the primary, so any URL other than
		// the backup counts as primary for failover.
		if (OGSdkConstant.payListBackupUrl.equals(payListUrl)) {
			saveTimeOut_payList = false;
		} else {
			saveTimeOut_payList = true;// 主url
		}
		List msg = new ArrayList(); // 准备发送给后台的信息
		JSONObject json = new JSONObject();
		try {
			json.put("moneyType", m_moneyType);
			JSONArray jsArr = new JSONArray();
			// Each role name becomes one entry of a JSON array, kept in call order.
			for (String reName : m_roleName) {
				jsArr.put(reName);
			}
			json.put("roleName", jsArr);
			json.put("appId", m_appId);
		} catch (Exception e) {
			msg.clear();
			Message msg1 = new Message();
			msg1.what = GET_DETAIL_ERR;
			msg1.getData().putInt("resultcode", GET_DETAIL_JOSN_ERR);
			mHandler.sendMessage(msg1);
			return;
		}
		try {
			// Unlike the info JSON, the sign covers only appId, moneyType and a fixed suffix; for
			// example, appId "a1" with moneyType 2 hashes "a12" plus the suffix. The role names
			// are not covered by the sign.
			msg.add(OGSdkPub.md5Hex((m_appId + m_moneyType
					+ "PAYLIST_SIGN_KEY_PLACEHOLDER").getBytes("UTF-8"))); // sign参数
		} catch (UnsupportedEncodingException e) {
			msg.clear();
			Message msg1 = new Message();
			msg1.what = GET_DETAIL_ERR;
			msg1.getData().putInt("resultcode", GET_DETAIL_MD5_ERR);
			mHandler.sendMessage(msg1);
			return;
		}
		msg.add(json.toString()); // info
		if (mPayContentKey == null) {
			mPayContentKey = new ArrayList();
			mPayContentKey.add("sign");
			// Field names pair by position with msg: sign comes first, then payInfo.
			mPayContentKey.add("payInfo");
		}
		OGSdkPub.writeFileLog(1, " url  ==============  " + payListUrl + " leght == "
				+ payListUrl.length());
		// URLs of five characters or fewer are reported as 5004 rather than sent.
		if (payListUrl.length() > 5) {
			HttpPostTask req = new HttpPostTask(this,
					GET_DETAIL);
			req.postData(mActivity, payListUrl, null, mPayContentKey, msg,
					15000, 15000);
		} else {
			Message msg2 = new Message();
			msg2.what = GET_DETAIL_ERR;
			msg2.getData().putInt("resultcode", GET_DETAIL_URL_ERR);
			mHandler.sendMessage(msg2);
		}
	}

	@Override
	public void onReceive(int reqtag, String msg) {
		OGSdkPub.writeFileLog(1, " onReceive payList  msg============================ "
				+ msg);
		playlist.onIdentifyResult(msg);
	}

	@Override
	public void onTimeOut(int reqTag) {
		OGSdkPub.writeFileLog(1,
				"payDetailList ontimeOut ==================================== saveTimeOut_payList =  "
						+ saveTimeOut_payList + "OGSdkConstant.payListUrl = "
						+ OGSdkConstant.payListBackupUrl + " = length = "
						+ OGSdkConstant.payListBackupUrl.length());
		// Failover happens only from the primary URL and only when a backup URL is configured. The
		// retry itself runs on the UI thread through PayListUrlRunnable.
		if (saveTimeOut_payList && OGSdkConstant.payListBackupUrl.length() > 0) {
			// 主url超时时,使用备用url
			OGSdkThran.mApp.runOnUiThread(new PayListUrlRunnable(this));
		} else {
			Message msg = new Message();
			msg.what = GET_DETAIL_ERR;
			msg.getData().putInt("resultcode", GET_DETAIL_HTTP_TIMEOUT);
			mHandler.sendMessage(msg);
		}
	}

	@Override
	public void onError(int reqTag, int errTag) {
		Message msg = new Message();
		msg.what = GET_DETAIL_ERR;
		msg.getData().putInt("resultcode", GET_DETAIL_HTTP_ERR);
		mHandler.sendMessage(msg);
	}

	@Override
	public void handleMessage(Message msg) {
		OGSdkPub.writeFileLog(1,
				" payList ============================ " + msg.what);
		switch (msg.what) {
		case GET_DETAIL:
			combinationSmSUrl(OGSdkConstant.payListUrl);
			break;
		case GET_DETAIL_ERR:
			// The code is turned into a string, so the callback sees for example
			// {"result":"5006"}, a quoted value, unlike the numeric result in the display-name
			// flow.
			String resultcode = String.valueOf(msg.getData().getInt(
					"resultcode"));
			playlist.onIdentifyResult(getjson(resultcode));
			break;
		}
	}
}
