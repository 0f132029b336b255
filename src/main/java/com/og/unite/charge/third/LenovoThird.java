/*
 * Sends a Lenovo charge-point payment from an order JSON and reports parse failures to the charge
 * controller. setmActivity stores the activity that both PaySDKApi.init and PaySDKApi.pay receive,
 * so it must be called before init and before orderDetails. orderDetails reads statement and
 * payCode, keeps the statement in myStatement and calls lePay. The SDK result goes to a
 * LenovoPayCallback built around this instance.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Message;

import com.lenovo.paysdk.PayRequest;
import com.lenovo.paysdk.PaySDKApi;
import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import dravovan.LenovoPayCallback;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class LenovoThird extends ThranSdkBase{
	private static LenovoThird mThird = null;
	
	public static String key = "";

	
	private final int MSG_ALIPAY_BUY = 1001;
	public Activity thisActivity;
	/**
	 * Holds the statement of the latest order, even when that order's payCode then fails to parse.
	 */
	public String myStatement;
	
	public static LenovoThird getInstance(){
		if(mThird == null){
			mThird = new LenovoThird();		
		}
		return mThird;
	}
	private void lePay(String payCode,String statement) {
		PayRequest payRequest = new PayRequest();
		payRequest.addParam("ChargePoint", payCode);
		// The SDK's own result dialog is turned off. The statement is sent both as the order
		// number and as the callback data.
		payRequest.addParam("DisplayResultDialog",false);
		payRequest.addParam("OrderNo", statement);
		payRequest.addParam("CallbackData", statement);
		LenovoPayCallback mCallback = new LenovoPayCallback(this);
		PaySDKApi.pay(thisActivity, payRequest,mCallback);

	}
	private void leInit() {
		PaySDKApi.init(thisActivity);
	}
	@Override
	public void init(String data) {
		super.init(data);	
		try {		     
			// Any exception from SDK init is only printed, and orders can still be attempted
			// afterwards.
			leInit();
		}
		catch (Exception e) {
			System.err.println("LenovoThird init is error..........");
			e.printStackTrace();
		}
	}

	@Override
	public void orderDetails(String orderDetailed) {
		super.orderDetails(orderDetailed);
		String statement = null;
		String payCode = null;

		try {
			JSONObject obj = new JSONObject(orderDetailed);
			statement = obj.getString("statement");
			myStatement = statement;
			payCode =obj.getString("payCode");
			// getString throws on a missing key, so both values are set once this line is reached;
			// a missing one goes to the catch.
			if(statement != null && payCode != null){
				lePay(payCode,statement);				
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Message failOrder = new Message();
			OGSdkPub.writeFileLog(1, "LenovoThird..orderDetails...JSONException =支付代码解析错误，订单或联想计费点error....");
			// Result code 3 under message 1004 marks the order as failed; no orderid is attached.
			failOrder.what = 1004;
			failOrder.getData().putInt("resultcode",3);
			OGSdkChargeControl.getInstance(thisActivity).handler.sendMessage(failOrder);
		}
	}

	@Override
	public void setmActivity(Activity mActivity) {
		super.setmActivity(mActivity);
		thisActivity = mActivity;
		OGSdkPub.writeFileLog(1, "LenovoThird_setmActivity...");
	}
}
