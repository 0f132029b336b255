/*
 * Pays orders through the SMS purchase SDK. init sets up the SMSPurchase singleton only when
 * OGSdkPub reports a China Mobile SIM, and the SDK reports back through onInitFinish. orderDetails
 * posts message 120000 to the base class handler, whose handleMessage calls clickBuy to place the
 * SMS order. onBillingFinish turns the SDK result into a what=1004 message for
 * OGSdkChargeControl's handler. setmActivity must come before init and before any order, because
 * each SDK call uses the stored activity.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import java.util.HashMap;

import dravovan.ThranSdkBase;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import org.json.JSONException;
import org.json.JSONObject;

public class YdmmRThird extends ThranSdkBase implements OnSMSPurchaseListener{
	
	/**
	 * Statement of the latest order, attached as orderid to a successful result.
	 */
	private String statement = "";
	private Activity activity;
	
	public SMSPurchase smsPurchase;
	/**
	 * Last code from onInitFinish; clickBuy only logs it.
	 */
	private int initCode = 0;
	
	public YdmmRThird()
	{
		
	}
	
	@Override
	protected void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		
		OGSdkPub.writeFileLog(1,"YdmmRThird...msg.what == "+msg.what);	
		
		switch(msg.what) {
			case 120000:{
				// Reads the pay code and statement that orderDetails put in the bundle.
				String mPayCode = msg.getData().getString("mPayCode");
				String mStatement = msg.getData().getString("mStatement");
				
				clickBuy(mPayCode, mStatement);
				
				OGSdkPub.writeFileLog(1,"YdmmRThird YDMMR_BUY");	
				break;
			}
			default:{
				break;
			}
		}		
	}
	
	@Override
	public void init(final String json) 
	{
		super.init(json);
		OGSdkPub.writeFileLog(1,"YdmmRThird..init...Json ="+json);	
		
		
		// On any other SIM nothing is set up and smsPurchase stays null.
		if(OGSdkPub.isChinaMobileSim())
		{
			try {
				JSONObject jsonObject = new JSONObject(json);
				
				smsPurchase = SMSPurchase.getInstance();
				// App info and SDK init sit in separate try blocks, so smsInit still runs if
				// setting the app info fails.
				try {
					String appid = jsonObject.getString("appid");
					String appkey = jsonObject.getString("appkey");
					
					OGSdkPub.writeFileLog(1,"YdmmRThird..init...Json ="+json+
							"//appid ==" + appid + "//appkey == ***");						
					
					smsPurchase.setAppInfo(appid, appkey,(short)1);				
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				try {
					smsPurchase.smsInit(activity, this);
				} catch (Exception e) {
					e.printStackTrace();
				}
				OGSdkPub.writeFileLog(1,"YdmmRThird..init..end.");					
			} catch (JSONException exception) {
				exception.printStackTrace();
				OGSdkPub.writeFileLog(1,"YdmmRThird..init...JSONException ="+exception.getMessage());			
			}
		}
		
	}
	
	
	@Override
	public void orderDetails(String order) {
		super.orderDetails(order);
		OGSdkPub.writeFileLog(1,"[YdmmRThird][orderDetails] ==order== " + order);		
		
		try {
			JSONObject jsonobj = new JSONObject(order);

			statement = jsonobj.getString("statement");
			// A missing count or payCode makes getInt or getString throw, which reports resultcode
			// 3.
			int count = jsonobj.getInt("count");
			String mPayCode = jsonobj.getString("payCode");
			
			if(statement != null ){
				Message msgBuy = new Message();				
				msgBuy.what = 120000;
				Bundle mBundle = msgBuy.getData();
				mBundle.putInt("count", count);
				mBundle.putString("mPayCode", mPayCode);
				mBundle.putString("mStatement", statement);
				// The purchase starts from handleMessage, not from this call.
				mhandler.sendMessage(msgBuy);
				OGSdkPub.writeFileLog(1,"YdmmRThird.1.mStatement =null ="+(statement==null)
										+"//count == "+count+"//mPayCode = " + mPayCode);
			}else {
				OGSdkPub.writeFileLog(1,"YdmmRThird.2.mStatement =null ="+(statement==null));
			}
		} catch (JSONException e) {
			Message msg=new Message();
			msg.what=1004;
			msg.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(msg);
			
			e.printStackTrace();
			OGSdkPub.writeFileLog(1,"YdmmRThird..init...JSONException ="+e.getMessage());			
		}

	}
	
	public void clickBuy(String vpaycode,String vmOrder)
	{
		
		try {
			OGSdkPub.writeFileLog(1,"YdmmRThird onclickBuy payCode == " + vpaycode+
                    "//initCode ==" + initCode);
			smsPurchase.smsOrder(activity, vpaycode, this,vmOrder);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onBillingFinish(int code, HashMap executeInfo) {	
		String result = "订购结果：";
		// Codes 1001 and 1214 both count as success. On success the message is sent only when
		// executeInfo is non-null, and the result text is built only for the log.
		if(code == 1001 || code == 1214){

			if(executeInfo != null){
				String paycode = (String) executeInfo.get("Paycode");
				if(paycode != null && paycode.trim().length() != 0){
					result += "订购成功";	
					result += ",Paycode:" + paycode;
				}else {
					result += "订购成功";
				}
				String tradeid = (String) executeInfo.get("TradeID");
				if(tradeid != null && tradeid.trim().length() != 0){
					result += ",tradeid:" + tradeid;					
				}

				Message msg=new Message();
				msg.what=1004;
				msg.getData().putInt("resultcode", 0);
				msg.getData().putString("orderid", statement);
				OGSdkChargeControl.getInstance(activity).handler.sendMessage(msg);
				
				
	            OGSdkPub.writeFileLog(1,"YdmmRThird onBillingFinish "
	            					 +"ORDER_OK result == " + result
	                                 +"//result == " + result);
			}
            
		} else {
			
			// Failures send resultcode 3 without an order id; the reason text is used only in the
			// log.
			result = "订购结果：" + SMSPurchase.getReason(code);
			
			Message msg=new Message();
			msg.what=1004;
			msg.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(msg);
			
            OGSdkPub.writeFileLog(1,"YdmmRThird onBillingFinish "
            					 +"ORDER_no-ok result == "
    	                         + result);
		}
	}

	/**
	 * Shows the SDK's reason text for the init code as a short toast on the stored activity.
	 */
	public void onInitFinish(int code) {
		initCode = code;
		
        OGSdkPub.writeFileLog(1,"YdmmRThird onInitFinish "
        					 +"code == " + code);
        String result = SMSPurchase.getReason(code);
		Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
		
        OGSdkPub.writeFileLog(1,"YdmmRThird onInitFinish "
				+"code == " + code+"//result == "+result);
	}
	
	@Override
	public void setmActivity(Activity activity) {
		OGSdkPub.writeFileLog(1,"YdmmRThird setmActivity."
				+"mActivity == null.."+(activity==null));
		// The activity is also handed to the base class.
		super.setmActivity(activity);
		this.activity = activity;
		
	}
}
