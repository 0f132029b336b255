package com.og.unite.charge.third;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import com.ffcs.inapppaylib.PayHelper;
import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import dravovan.ThranSdkBase;
import dravovan.TianYiPayRunnable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges a charge order to China Telecom's TianYi pay (PayHelper): orderDetails starts TianYiPayRunnable
 * with the order's payCode, and PayHelper answers on mhandler; PAY_SUCCESS is reported as 1004/0, any
 * other answer as 1004/3.
 */
public class TianYiThird extends ThranSdkBase {
	public Context mContext;
	public String statement;
	private String appId;
	private String appKey;

	@Override
	public void init(String json) {
		super.init(json);
		try {
			JSONObject data = new JSONObject(json);
			// Missing keys give empty strings.
			appId = data.optString("appid");
			appKey = data.optString("appkey");
		} catch (JSONException e) {
			OGSdkPub.writeFileLog(1, "TianYiThird..init...JSONException =" + e.getMessage());
		}
	}

	@Override
	public void orderDetails(String order) {
		super.orderDetails(order);
		try {
			JSONObject data = new JSONObject(order);
			// A missing statement or payCode is answered unpaid (3) below.
			statement = data.getString("statement");
			new Thread(new TianYiPayRunnable(this, appId, appKey, data.getString("payCode"))).start();
		} catch (JSONException e) {
			OGSdkPub.writeFileLog(1, "TianYiThird..orderDetails...JSONException =" + e.getMessage());
			report(3);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Every message reaching this handler is read as a pay answer, and only PAY_SUCCESS counts
		// as paid.
		report(msg.what == PayHelper.PAY_SUCCESS ? 0 : 3);
	}

	private void report(int resultCode) {
		Message result = new Message();
		result.what = 1004;
		result.getData().putInt("resultcode", resultCode);
		result.getData().putString("orderid", statement);
		// mContext must be set through setmActivity before any order, because it is cast to
		// Activity here.
		OGSdkChargeControl.getInstance((Activity) mContext).handler.sendMessage(result);
	}

	@Override
	public void setmActivity(Activity activity) {
		super.setmActivity(activity);
		mContext = activity;
	}
}
