/*
 * Starts a Sina SDK payment and reports order problems to the charge controller. init reads appkey
 * from its JSON and initializes the SDK session with the stored activity. It then registers the
 * pay channel when the key is not empty, so setmActivity has to run before init. orderDetails
 * reads the order statement and a nested JSON string under thirdStatement that holds amount and
 * productDesc. It then calls sinasdkPay, which runs the payment on a new thread through
 * SinaPayRunnable.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.sina.mgp.sdk.Session;
import com.sina.mgp.sdk.utils.PayUtil;

import dravovan.SinaPayRunnable;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class SINASDKThird extends ThranSdkBase{
	private static SINASDKThird third;
	public Activity activity;
	private final int SINAPAY = 0x01;
	/**
	 * Statement of the latest order. It is set before the nested JSON is parsed, so an order with
	 * a bad nested object still replaces it.
	 */
	public String stament;
	public static SINASDKThird getInstance() {
		if(third == null)
			third = new SINASDKThird();
		return third;		
	}

	public void init(String data) {
		super.init(data);

		try {
			JSONObject obj = new JSONObject(data);
			String appKey = obj.getString("appkey");
			// The session is initialized whether or not the key is usable; only registration
			// depends on the key.
			Session.initSession(activity); //初始化SDK
			if(!appKey.equals("") && appKey!=null){
				PayUtil.register(activity, appKey); //注册您的支付渠道
				OGSdkPub.writeFileLog(1, "SINASDKThird PayUtil.register...");
			}else{
				System.err.println("SINASDK pay appkey is null or “”.............");
			}
		} catch (JSONException e) {
			// A missing appkey throws before the session is set up, so both session setup and
			// registration are skipped and the error is only printed.
			e.printStackTrace();
		}
	}

	
	public void orderDetails(String orderDetailed) {

		super.orderDetails(orderDetailed);
		
		Message failOrder = new Message();
		try {
			JSONObject obj = new JSONObject(orderDetailed);
			stament = obj.getString("statement");
			String thirdStatement = obj.getString("thirdStatement");
			// thirdStatement is itself a JSON string, for example
			// {"amount":"6","productDesc":"Gold"}, so it is parsed a second time.
			JSONObject thirdObj = new JSONObject(thirdStatement);

			String amount = thirdObj.getString("amount");
			String productDesc = thirdObj.getString("productDesc");
			
			// Payment starts when either value is non-empty; failure is reported only when both
			// are empty.
			if((amount != null && !amount.equals(""))|| (productDesc != null && !productDesc.equals(""))){
				sinasdkPay(amount,productDesc);
			}else{
				System.err.println("SINASDKThird orderDetails amount or productDesc is null “”....");
				failOrder.what = 1004;
				failOrder.getData().putInt("resultcode",3);
				OGSdkChargeControl.getInstance(activity).handler.sendMessage(failOrder);
			}
		} catch (JSONException e) {
			OGSdkPub.writeFileLog(1, "SINASDKThird...orderDetails =" + e.getMessage());
			// Any parse failure, in the outer or the nested JSON, reports result code 3 with no
			// order id.
			failOrder.what = 1004;
			failOrder.getData().putInt("resultcode",3);
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(failOrder);
			e.printStackTrace();
		}
	
	}

	public void setmActivity(Activity mActivity) {
		super.setmActivity(mActivity);
		this.activity = mActivity;
		OGSdkPub.writeFileLog(1, "SINASDKThird setmActivity...");
	}
	
	/**
	 * 
	 * 描述：新浪点媒支付
	 */
	public void sinasdkPay(String amount, String description) {
		new Thread(new SinaPayRunnable(this, amount, description)).start();
	}
}
