/*
 * Pays orders through the GameInterface billing SDK's single-player billing call. init saves the
 * sendUrl config value into OGSdkConstant and initialises the SDK. orderDetails reads the
 * statement and pay code and calls pay, and YdbaseDanjiPayCallback receives the result together
 * with the order id. Parse failures send a what=1004 message with resultcode 3 to
 * OGSdkChargeControl's handler.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import dravovan.YdbaseDanjiPayCallback;
import dravovan.OGSdkConstant;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class YdbaseThirdDanji extends ThranSdkBase 
{
	
	private String mStatement = "";
	public Activity myActivity;
	
	public YdbaseThirdDanji() {
		
	}			
	
	@Override
	public void setmActivity(Activity activity) {
		myActivity = activity;
	}
	
	@Override
	public void init(final String Json) 
	{
		OGSdkPub.writeFileLog(1,"YdbaseThirdDanji..init...Json");		
		try {
			JSONObject jsonObject = new JSONObject(Json);
			OGSdkConstant.sendUrl = jsonObject.getString("sendUrl");
		} catch (JSONException exception) {
			exception.printStackTrace();
			OGSdkPub.writeFileLog(1,"YdbaseThird..init...JSONException ="+exception.getMessage());			
		}
		
		GameInterface.initializeApp(myActivity);
	}	
	
	@Override
	public void orderDetails(String order) 
	{
		super.orderDetails(order);

		OGSdkPub.writeFileLog(1,"ydbase danji orderDetails:" + order);		
		try {
			JSONObject jsonObject = new JSONObject(order);			
			mStatement = jsonObject.getString("statement");
			String mPayCode = jsonObject.getString("payCode");
			
			if (mStatement != null && mPayCode != null ) 
			{
				pay( mPayCode, mStatement);
			}else {
				Message msg=new Message();
				msg.what=1004;
				msg.getData().putInt("resultcode", 3);
				OGSdkChargeControl.getInstance(myActivity).handler.sendMessage(msg);
				OGSdkPub.writeFileLog(1,"YdbaseThirdDanji  statement or payCode is null.............");			
			}
		} catch (JSONException e){
			Message msg=new Message();
			msg.what=1004;
			msg.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(myActivity).handler.sendMessage(msg);
			e.printStackTrace();
			OGSdkPub.writeFileLog(1,"YdbaseThirdDanji..orderDetails...JSONException ="+e.getMessage());			
		}
	}
	
	public void pay(String mPayCode,final String mOrderId){
		// Only the last three characters of the pay code are billed, so the code must be at least
		// three characters long.
		String payCode = mPayCode.substring(mPayCode.length()-3, mPayCode.length());
		GameInterface.doBilling(myActivity, true, true, payCode, null, new YdbaseDanjiPayCallback(this,mOrderId));
	}
	
	
}
