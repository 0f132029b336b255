/*
 * Pays orders through the GameInterface billing SDK. orderDetails parses the order and posts a
 * message with code 80001 to the base class handler. handleMessage then initialises the SDK and
 * calls payWithCode, which bills the last three characters of the pay code. The SDK answers
 * through onResult, which maps its result to a resultcode and sends a what=1004 message, tagged
 * with the stored order id, to OGSdkChargeControl's handler. setmActivity must have run first,
 * because every SDK call and the charge handler lookup use the activity it stores.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import dravovan.YdbaseLoginCallback;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class YdbaseThird extends ThranSdkBase implements GameInterface.IPayCallback{
	
	/**
	 * Statement of the latest order, which onResult attaches; a second order placed before the
	 * first result arrives replaces it.
	 */
	private String orderId = "";
	private Activity activity;
	GameInterface.ILoginCallback loginCallback = new YdbaseLoginCallback(this);
	
	public YdbaseThird()
	{
		
	}

	@Override
	protected void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		
		OGSdkPub.writeFileLog(1,"handleMessage...msg.what == "+msg.what);	
		
		switch(msg.what) {
			case 80000:{
				GameInterface.initializeApp(activity);
				break;
			}
			case 80001:{
				GameInterface.initializeApp(activity);
				OGSdkPub.writeFileLog(1,"YDBASESDK initializeApp ====== ");	
				String payCode = msg.getData().getString("PayCode");
				String vOrder = msg.getData().getString("Statement");
				int propsType = msg.getData().getInt("propsType");
				payWithCode(payCode, propsType, vOrder);
				break;
			}
			default:{
				break;
			}
		}
	}
	
	@Override
	public void init(final String Json) 
	{
		super.init(Json);
		OGSdkPub.writeFileLog(1,"ydbase..init...Json ="+Json);		
		try {
			JSONObject jsonObject = new JSONObject(Json);
		} catch (JSONException exception) {
			exception.printStackTrace();
			OGSdkPub.writeFileLog(1,"YdbaseThird..init...JSONException ="+exception.getMessage());			
		}
	}
	
	private void payWithCode(String payCode,int propsType,String statement)
	{
		String payCodeTemp = payCode.substring(payCode.length()-3, payCode.length());
		OGSdkPub.writeFileLog(1,"YDBASESDKmini SDK =================  mPaycode == " + payCodeTemp + 
							" mOrder == " + statement + "--propsType:"+propsType);
		GameInterface.doBilling(activity, 2, propsType, payCodeTemp, statement,this);
	}
	
	@Override
	public void onResult(int arg0, String arg1, Object arg2) {
		OGSdkPub.writeFileLog(1,"showYDBASESDKmini onResult == billingIndex=" + arg1 + " arg=" + arg2.toString());
		Message msg=new Message();
		msg.what=1004;
		switch(arg0) {
			case 1:
				msg.getData().putInt("resultcode", 0);
				OGSdkPub.writeFileLog(1,"ydbase =======================" + " success ");
				break;
			case 2:
				msg.getData().putInt("resultcode", 3);
				OGSdkPub.writeFileLog(1,"ydbase =======================" + " failed :" + arg2.toString());
				break;
			case 3:
				msg.getData().putInt("resultcode", 24);
				OGSdkPub.writeFileLog(1,"ydbase =======================" + " cancelled ");
				break;
			default:
				break;
		}
		msg.getData().putString("orderid", orderId);
		OGSdkChargeControl.getInstance(activity).handler.sendMessage(msg);
	}

	@Override
	public void orderDetails(String order) {
		super.orderDetails(order);
		OGSdkPub.writeFileLog(1,"[SendSMSThird][orderDetails] ==order== " + order);

		try {
			JSONObject jsonobj = new JSONObject(order);
			orderId = jsonobj.getString("statement");
			// sendCode is only logged, but a missing one still fails the whole order.
			String mSendCode = jsonobj.getString("sendCode");
			String mPayCode = jsonobj.getString("payCode");
			
			if (orderId != null ) 
			{
				// propsType sits inside the thirdStatement JSON string. When it is missing the
				// lookup throws, sType stays empty and the type defaults to 4. A value that is not
				// an integer makes parseInt throw NumberFormatException.
				String thirdStatement = jsonobj.getString("thirdStatement");
				JSONObject thirdjsonobj = new JSONObject(thirdStatement);
				String sType  = "";
				try{
					sType = thirdjsonobj.getString("propsType");
				}catch(Exception e){
					e.printStackTrace();
				}
				int nType ;
				if (!(sType.equals(""))) {
					nType = Integer.parseInt(sType);
				}else {
					nType = 4;
				}
				Message msgBuy = new Message();				
				msgBuy.what = 80001;
				Bundle mBundle = msgBuy.getData();
				mBundle.putString("PayCode", mPayCode);
				mBundle.putString("Statement", orderId);
				mBundle.putInt("propsType", nType);
				// Billing is handed to handleMessage rather than started here.
				mhandler.sendMessage(msgBuy);
				OGSdkPub.writeFileLog(1,"SendSMSThird.1.mStatement =null ="+(orderId==null)
						+"//mSendCode == "+mSendCode+"//mPayCode = "+mPayCode);
			}else {
				OGSdkPub.writeFileLog(1,"SendSMSThird.2.mStatement =null ="+(orderId==null));
			}
			
		} catch (JSONException e) {
			// Parse failures report resultcode 3 without an order id.
			Message msg=new Message();
			msg.what=1004;
			msg.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(msg);
			e.printStackTrace();
			OGSdkPub.writeFileLog(1,"SendSMSThird..init...JSONException ="+e.getMessage());			
		}
	}
	
	@Override
	public void setmActivity(Activity activity) {
		super.setmActivity(activity);
		this.activity = activity;
		OGSdkPub.writeFileLog(1,"setmActivity...");	
	}
	


}
