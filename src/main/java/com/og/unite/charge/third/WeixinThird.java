/*
 * Prepares and sends a WeChat Pay request for an order. init parses the appid and registers it
 * with a new IWXAPI. If the WeChat app is missing or unsupported, it drops WEIXIN from the offered
 * pay-type list; otherwise it publishes the appid through WXPayEntryActivityAbstract. orderDetails
 * copies the statement there too, reads the signed parameters from the nested thirdStatement JSON
 * and calls wxPay only when every one of them is non-empty. setmActivity must run before init,
 * because the API is created from the stored activity.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Arrays;

import dravovan.OGSdkConstant;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class WeixinThird extends ThranSdkBase {
	private Activity moGLWorld;
	private String statement ="";
	/**
	 * Created on the first getInstance call and returned on every later one.
	 */
	private static WeixinThird wixin = null;
	private IWXAPI api;
	private String appid = "";
	private WXPayEntryActivityAbstract third;
	public static WeixinThird getInstance(){
		if(wixin == null){
			wixin = new WeixinThird();
		}
		return wixin;
	}
	/**
	 * Relies on the api created in init; each argument is copied into the PayReq unchanged.
	 */
	private void wxPay(String appid, String partnerId, String prepayid, String noncestr, String timestamp, String packValue, String sign) {
		OGSdkPub.writeFileLog(1,"WeixinThird wxPay");
			PayReq req = new PayReq();
			OGSdkPub.writeFileLog(1,"appId:"+appid+"--partnerId:"+partnerId+"--prepayid:"+prepayid+"--noncestr:"+noncestr+"--timestamp:"+timestamp+"--packValue:"+packValue+"--sign:"+sign);
			req.appId = appid;
			req.partnerId = partnerId;
			req.prepayId = prepayid;
			req.nonceStr = noncestr;
			req.timeStamp = timestamp;
			req.packageValue = packValue;
			req.sign = sign;
			req.extData = null;
			api.sendReq(req);
	}

	@Override
	public void init(String Json) {
		super.init(Json);
		OGSdkPub.writeFileLog(1,"WeixinThird...init...");
		try {
			JSONObject orders = new JSONObject(Json);
			appid = orders.getString("appid");
			// api is only created after appid parses; if the config lacks appid, api stays null
			// and WEIXIN is taken off the pay types below.
			api = WXAPIFactory.createWXAPI(moGLWorld, null);
			api.registerApp(appid);
		} catch (JSONException e) {
			e.printStackTrace();
			OGSdkPub.writeFileLog(1,"WeixinThird..init...JSONException ="+e.getMessage());
		}
		// without a usable WeChat app, WEIXIN is removed from the offered pay types
		if (api == null || !api.isWXAppInstalled() || !api.isWXAppSupportAPI()) { 
			// Removes "WEIXIN|" from the pipe-separated key list. For example,
			// "ALIPAY|WEIXIN|UNIPAY|" splits into ["ALIPAY|", "UNIPAY|"], prints as "[ALIPAY|,
			// UNIPAY|]" and then loses brackets, commas and spaces to become "ALIPAY|UNIPAY|". An
			// entry not followed by "|" stays, and commas or spaces elsewhere in the list are
			// stripped as well.
			int position = OGSdkConstant.sdkPackageKeys.indexOf("WEIXIN");
			if(position >= 0){
				OGSdkConstant.sdkPackageKeys = Arrays.toString(OGSdkConstant.sdkPackageKeys.split("WEIXIN\\|")).replaceAll("[\\[\\]\\s,]", "");
				OGSdkPub.writeFileLog(1, "delete weixin pay:"+OGSdkConstant.sdkPackageKeys);
			}
		}else{
			if(appid.equals("") || appid.equals(null)){
				System.err.println("WeixinThird appid is null or “” ......"); 
			}else{
				WXPayEntryActivityAbstract.appId = appid;
			}
		}
	}

	@Override
	public void orderDetails(String order) {
		super.orderDetails(order);
		OGSdkPub.writeFileLog(1,"weixin orderDetails:"+order);
		String partnerId;
		String prepayId;
		String packageValue;
		String nonceStr;
		String timeStamp;
		String sign;
		try {

			JSONObject jsonORDER = new JSONObject(order);
			statement = jsonORDER.getString("statement");
			// Shared through the static field so WXPayEntryActivityAbstract holds the statement of
			// the current order.
			WXPayEntryActivityAbstract.statement = statement;
			// cost and coins are read only to require them: a missing or non-integer value throws
			// and ends in the resultcode 3 branch.
			jsonORDER.getInt("cost");
			jsonORDER.getInt("coins");
			String thirdStatement = jsonORDER.getString("thirdStatement");
			JSONObject orders = new JSONObject(thirdStatement);
			
			nonceStr = orders.getString("noncestr");
			packageValue = orders.getString("package");
			partnerId = orders.getString("partnerid");
			prepayId = orders.getString("prepayid");
			sign = orders.getString("sign");
			timeStamp = orders.getString("timestamp");
			
			// Every field, including the appid from init, must be non-null and non-empty; an empty
			// appid means init never parsed one.
			if(appid != null && partnerId != null && prepayId != null && nonceStr != null && timeStamp != null && packageValue != null && sign != null
					&& !appid.equals("") && !partnerId.equals("") && !prepayId.equals("") && !nonceStr.equals("") && !timeStamp.equals("") && !packageValue.equals("") && !sign.equals("")){
        		  OGSdkPub.writeFileLog(1,"weixin orderDetails pay");
        	      wxPay(appid, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign);
			}else{
            	  // An incomplete request is not sent; this branch logs the values, and resultcode
            	  // 21 is posted only from its catch.
            	  try{
            		  OGSdkPub.writeFileLog(1,"appId:"+appid+"--partnerId:"+partnerId+"--prepayid:"+prepayId+"--noncestr:"+nonceStr+"--timestamp:"+timeStamp+"--packValue:"+packageValue+"--sign:"+sign);
            	      System.err.println("微信支付参数为null或“”请检查....");  
            	  }catch(Exception e){
            		  OGSdkPub.writeFileLog(1,"[WixinThird][orderDetails] ==order== "+order+"---statement:"+statement);
						Message message = new Message();
						message.what = 1004;
						message.getData().putInt(
								"resultcode", 21);
						OGSdkChargeControl.getInstance(moGLWorld).handler.sendMessage(message);
						e.printStackTrace();
					}
			}
		} catch (JSONException e) {
			System.err.println("WeixinThired appid is null or “” ...................");  
			// Any JSON failure posts what 1004 with resultcode 3 to the controller.
			Message message = new Message();
			message.what = 1004;
			message.getData().putInt(
					"resultcode", 3);
			OGSdkChargeControl.getInstance(moGLWorld).handler.sendMessage(message);
			e.printStackTrace();
		}
	}

	@Override
	public void setmActivity(Activity activity) {
		super.setmActivity(activity);
		this.moGLWorld = activity;
		// Published statically alongside statement and appId.
		WXPayEntryActivityAbstract.activity = moGLWorld;
		OGSdkPub.writeFileLog(1,"WeixinThird...setmActivity...");
		
	}
}
