/*
 * Carries a payment order through the HFQWPay carrier-billing SDK and reports the outcome to the
 * charge controller. orderDetails parses the order JSON and keeps its statement. It then posts the
 * nested fields as a payMessageCode message to the inherited mhandler, and handleMessage builds
 * the request map and calls setRequest. The SDK answers through onResult, which posts message 1004
 * with a result code and the saved statement to OGSdkChargeControl's handler. setmActivity must
 * run before the first payment message, because the HFQWPay instance is built from the stored
 * activity.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.umpay.huafubao.HFQWPay;
import com.umpay.huafubao.HFQWPayListener;

import java.util.HashMap;
import java.util.Map;

import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class UMPayThird extends ThranSdkBase implements HFQWPayListener{
	/**
	 * Message id that links orderDetails to handleMessage; other what values pass through the
	 * switch without any action.
	 */
	private final int payMessageCode = 9001;
	private Activity activity;
	/**
	 * Platform order number from the most recent orderDetails call; onResult reports it as
	 * orderid.
	 */
	private String statement ="";
	/**
	 * Created on the first payment message and reused afterwards, so it keeps the activity that
	 * was set at that moment.
	 */
	HFQWPay pay = null;
	
	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		OGSdkPub.writeFileLog(1, "handleMessage...msg.what == "+msg.what);
		switch(msg.what){
		case payMessageCode:
		       if(pay == null)
		            pay = new HFQWPay(activity, this);               
		       //从bundle里获取各个参数值               
		       String merId = msg.getData().getString("MerId");               
		       String goodsId = msg.getData().getString("goodsId");               
		       String orderId = msg.getData().getString("orderId");               
		       String merDate = msg.getData().getString("merDate");               
		       String amount = msg.getData().getString("amount");               
		       String merPriv = msg.getData().getString("merPriv");               
		       String expand = msg.getData().getString("expand");               
		       String goodsInf = msg.getData().getString("goodsInf");          
		       boolean bl =  msg.getData().getBoolean("Bl");
		       //将订单信息和参数保存到map里面                    
		       Map<String,String> map = new HashMap<String, String>();               
		       map.put("merId", merId);               
		       map.put("goodsId", goodsId);               
		       map.put("orderId", orderId);
		       map.put("merDate", merDate);   
		       map.put("amount", amount);
		       // The request always carries merPriv "thran" and reuses orderId as expand; the
		       // merPriv and expand values read from the bundle above only reach the log.
		       map.put("merPriv", "thran");
		       map.put("expand", orderId);
		       map.put("goodsInf", goodsInf);
		       OGSdkPub.writeFileLog(1, "[PayyalmCreditAcThird][handleMessage] UMPAYTHIRD_BUY==what== "+ payMessageCode);
		       OGSdkPub.writeFileLog(1, "UMPayThird.1.handleMessage  "
	                              +"MerId="+merId
	                              +"//orderId == "+orderId
	                              +"//Bl = "+bl
	                              +"//merDate =="+merDate
	                              +"//amount =="+amount
	                              +"//merPriv == "+merPriv
	                              +"//expand == "+expand
	                              +"//goodsInf == "+goodsInf
	                              +"//goodsId == "+goodsId);
		       //调sdk的充值接口
		       pay.setRequest(map);
			break;
		}
	}
	@Override
	public void init(String Json) {
		super.init(Json);
		OGSdkPub.writeFileLog(1,"UMPayThird..init...Json ="+Json);
		try {
			// only checks that the configuration parses
			new JSONObject(Json); 
		} catch (JSONException e) {
			e.printStackTrace();
			OGSdkPub.writeFileLog(1,"UMPayThird..init...JSONException ="+e.getMessage());
		}
	}

	@Override
	public void onResult(boolean isSucc) {
			OGSdkPub.writeFileLog(1,"UMPayThird onResult..isSucc ="+isSucc);
			Message message = new Message();
			message.what = 1004;
			message.getData().putInt("resultcode", isSucc?0:3);
			message.getData().putString("orderid", statement);
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(message);
	}
	
	@Override
	public void orderDetails(String order) {
		super.orderDetails(order);
		
		OGSdkPub.writeFileLog(1,"[UMPayThird][orderDetails] ==order== "+order);
		try {
			JSONObject jsonORDER = new JSONObject(order);
			// Saved before the nested fields are read, so if a later getString throws, statement
			// already holds this order's value.
			statement = jsonORDER.getString("statement");
			String thirdStatement = jsonORDER.getString("thirdStatement");
			// thirdStatement is itself a JSON string; every key read below must be present,
			// otherwise getString or getBoolean throws and the catch reports failure.
			JSONObject orders = new JSONObject(thirdStatement);
			String MerId = orders.getString("MerId");
			String goodsId = orders.getString("goodsId");
			String orderId = orders.getString("orderId");
			String merDate = orders.getString("merDate");
			String amount = orders.getString("amount");
			String merPriv = orders.getString("merPriv");
			String expand = orders.getString("expand");
			String goodsInf = orders.getString("goodsInf");
			// The flag is read from the key "Boolean" but carried in the bundle as "Bl";
			// handleMessage only logs it.
			Boolean Bl  = orders.getBoolean("Boolean");
			if (statement != null) {
				Message message = new Message();
				message.what = payMessageCode;
				message.getData().putString("MerId", MerId);                
				message.getData().putString("goodsId", goodsId);                
				message.getData().putString("orderId", orderId);
				message.getData().putString("merDate", merDate);  
				message.getData().putString("amount", amount);
				message.getData().putString("merPriv", merPriv);
				message.getData().putString("expand", expand);
				message.getData().putString("goodsInf", goodsInf);
				  
				message.getData().putBoolean("Bl", Bl);
				
				
				this.mhandler.sendMessage(message);
				OGSdkPub.writeFileLog(1,"UMPayThird.1.mStatement =null =" + (statement==null?true:false)
						+"//orderId == "+orderId
						+"//Bl = "+Bl
						+"//merDate =="+merDate
						+"//amount =="+amount
						+"//merPriv == "+merPriv
						+"//expand == "+expand
						+"//goodsInf == "+goodsInf);
			} else {
				OGSdkPub.writeFileLog(1,"UMPayThird.2.mStatement =null =" + (statement==null?true:false));
			}
		} catch (JSONException e) {
			// A parse failure posts resultcode 3 without an orderid, unlike onResult, and no
			// payment message is sent.
			Message message = new Message();
			message.what = 1004;
			message.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(message);
			e.printStackTrace();
			OGSdkPub.writeFileLog(1,"UMPayThird..init...JSONException ="+e.getMessage());
		}
	} 
	@Override
	public void setmActivity(Activity activity) {
		super.setmActivity(activity);
		// Kept in this class because handleMessage and onResult use it for HFQWPay and for the
		// controller lookup.
		this.activity = activity;
		OGSdkPub.writeFileLog(1,"setmActivity...");
	}	
}
