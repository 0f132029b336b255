/*
 * Serves as the short-lived target for WeChat pay responses. It posts each result to the charge
 * control handler as message 1004. onCreate builds the SDK object from the inherited appId and
 * passes it the starting intent, then finishes. onNewIntent sends later intents to the same
 * object. The SDK calls back onResp, which turns the response error code into a result code and
 * carries the inherited statement as the order id.
 */
package com.lorlarel.mahjong.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.charge.third.WXPayEntryActivityAbstract;
import com.og.unite.common.OGSdkPub;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends WXPayEntryActivityAbstract implements IWXAPIEventHandler {

	/**
	 * Built in onCreate and kept for intents that arrive through onNewIntent.
	 */
	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OGSdkPub.writeFileLog(1, "wxpay activity...");
		if (enabled)
			Log.d("lms weixin", "");
		// Exceptions are printed and swallowed here, so the finish call below always runs.
		try {
			wxApi = WXAPIFactory.createWXAPI(this, appId);
			wxApi.handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return this intent from now on, not the launch intent.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {

		Message msg = new Message();
		// Only response type 5 leads to a message; every other type is only logged when enabled is
		// set.
		if (resp.getType() == 5) {
			// A zero error code becomes result 0, user cancel becomes 24, and anything else
			// becomes 3; the order id comes from statement.
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				if (enabled)
					Log.d("lms weixin", "WeixinPay errcode0:" + resp.errCode);
				msg.what = 1004;
				msg.getData().putInt("resultcode", 0);
				msg.getData().putString("orderid", statement);
				OGSdkChargeControl.getInstance(activity).handler.sendMessage(msg);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				if (enabled)
					Log.d("lms weixin", "WeixinPay errcode2:" + resp.errCode);
				msg.what = 1004;
				msg.getData().putInt("resultcode", 24);
				msg.getData().putString("orderid", statement);
				OGSdkChargeControl.getInstance(activity).handler.sendMessage(msg);
				break;
			default:
				if (enabled)
					Log.d("lms weixin", "WeixinPay errcodeDefault:" + resp.errCode);
				msg.what = 1004;
				msg.getData().putInt("resultcode", 3);
				msg.getData().putString("orderid", statement);
				OGSdkChargeControl.getInstance(activity).handler.sendMessage(msg);
				break;
			}
		} else {
			if (enabled)
				Log.d("lms weixin", "WeixinPay BaseResp getType is:" + resp.getType());
		}

	}

}
