/*
 * Hands an order's third-party statement to SkyPayServer and turns the SDK's reply into a result
 * message for the charge controller. init gets the server and registers the inherited mhandler
 * with it. orderDetails keeps the statement in myStatement, which is later sent as the order id,
 * and passes thirdStatement to skyepsPay. setmActivity must run before any order, because
 * skyepsPay and every controller lookup use the stored activity. init must also run before
 * skyepsPay, which needs payServer.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;
import com.mellario.pay.sdk.SkyPayServer;

import java.util.HashMap;
import java.util.Map;

import dravovan.SkyepsHandler;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges orders to SkyPayServer; SDK results come back as key=value strings (message 1000) to handleMessage.
 */
public class SKYEPSThird extends ThranSdkBase{

	private static SKYEPSThird third;
	private Activity activity;
	/**
	 * This is the order id attached to each result sent from handleMessage. Each orderDetails call
	 * overwrites it, so a late callback reports the newest order.
	 */
	private String myStatement;
	
	private SkyPayServer payServer;
	/**
	 * This is built when the singleton is first created, so OGSdkThran.mApp must already be set by
	 * then.
	 */
	protected Handler mhandler2 = new SkyepsHandler(this, OGSdkThran.mApp.getMainLooper());
	/**
	 * These are keys looked up in the map that handleMessage builds from the SDK's result string.
	 */
	public static final String STRING_CHARGE_STATUS = "3rdpay_status";
	public static final String STRING_PAY_STATUS = "pay_status";
	public static final String STRING_PAY_PRICE = "pay_price";
	public static final String STRING_ERROR_CODE = "error_code";
	public static final String STRING_MSG_CODE = "msg_code";
	
	public static SKYEPSThird getInstance() {
		if(third == null)
			third = new SKYEPSThird();
		return third;
	}

	@Override
	public void init(String data) {
		super.init(data);
		payServer = SkyPayServer.getInstance();
		// The SDK reports through mhandler to handleMessage; 0 means success, any other code is only logged.
		int code = payServer.init(mhandler);
		if(code == 0){
			OGSdkPub.writeFileLog(1, "SUCCESS SKYEPSThird init code:"+code+"--payServer:"+payServer.toString());
		}else{
			System.err.println("SKYEPSThird init fail code :"+code);
		}
	}

	@Override
	public void orderDetails(String orderDetailed) {
		super.orderDetails(orderDetailed);
		String thirdStatement = "";
		String statement ="";

		Message failOrder = new Message();
		
		try {
			JSONObject obj = new JSONObject(orderDetailed);
			statement = obj.getString("statement");
			myStatement = statement;
			thirdStatement = obj.getString("thirdStatement");
			// A missing thirdStatement throws before this check, so the else branch covers only an
			// empty string.
			if(thirdStatement != null  && !thirdStatement.equals("")){				
				skyepsPay(thirdStatement);
			}else {
				System.err.println("SKYEPSThird orderDetails thirdStatement is null “”....");
				failOrder.what = 1004;
				// Here the failure is sent as result code 3 without an order id, unlike the
				// failures reported from the callback.
				failOrder.getData().putInt("resultcode",3);
				OGSdkChargeControl.getInstance(activity).handler.sendMessage(failOrder);							
			}
		} catch (JSONException e) {
			OGSdkPub.writeFileLog(1, "SKYEPSThird..orderDetails...JSONException =" + e.getMessage());
			failOrder.what = 1004;
			failOrder.getData().putInt("resultcode",3);
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(failOrder);
			e.printStackTrace();
		}
	}
	
	@Override
	public void setmActivity(Activity mActivity) {
		super.setmActivity(mActivity);
		this.activity = mActivity;
		OGSdkPub.writeFileLog(1, "SKYEPSThird setmActivity...："+mActivity);
	}
	
	public void skyepsPay(String thirdStatement) {
		System.out.println("skyepsPay:"+thirdStatement);
		System.out.println("skyepsPay:"+activity.toString());
		System.out.println("skyepsPay:"+payServer.toString());
		// The SDK's result comes back later through mhandler, not as a return value.
		payServer.startActivityAndPay(activity, thirdStatement);
		
	}

	@Override
	public void handleMessage(Message msg) {
		// The base class sees the message first; the parsing below applies only to what 1000.
		super.handleMessage(msg);
		int msgWhar = msg.what;
		if (msgWhar == 1000) {// 回调后的处理
			OGSdkPub.writeFileLog(1, "SKYEPS..callback...msgCode..handleMessage:"
					+ Thread.currentThread().getId());
			if (Looper.myLooper() != null)
				OGSdkPub.writeFileLog(1, "skyeps looper:" + Looper.myLooper().toString());
			String retInfo = (String) msg.obj;
			OGSdkPub.writeFileLog(1, "retInfo:" + retInfo);
			Map<String, String> ret = new HashMap<String, String>();
			// Splitting on either & or = flattens all pairs into one array. For example,
			// "msg_code=100&pay_status=102&pay_price=500" gives six entries, which are read back
			// as three key/value pairs. A value that itself contains = or & shifts every later
			// pair.
			String[] keyValues = retInfo.split("&|=");
			OGSdkPub.writeFileLog(1, "SKYEPS keyValues:" + keyValues.toString());
			// Expects an even count; with an odd one, such as a trailing key with no value, the
			// last key is skipped.
			for (int i = 0; i + 1 < keyValues.length; i += 2) {

				ret.put(keyValues[i], keyValues[i + 1]);
				OGSdkPub.writeFileLog(1, "SKYEPS k:" + keyValues[i] + "--v:" + keyValues[i + 1]);
			}
			// msg_code must be present and numeric; otherwise parseInt throws and nothing is sent
			// to the controller.
			int msgCode = Integer.parseInt(ret.get(STRING_MSG_CODE));
			OGSdkPub.writeFileLog(1, "SKYEPS msgCode:" + msgCode);
			// Any other msg_code is ignored without a report.
			if (msgCode == 100) {// 100为执行结果
				OGSdkPub.writeFileLog(1, "SKYEPS..callback...msgCode == 100");
				Message failOrder = new Message();
				// Without pay_status, no result is sent at all.
				if (ret.get(STRING_PAY_STATUS) != null) {

					int payStatus = Integer.parseInt(ret.get(STRING_PAY_STATUS));
					// pay_price must then be present and numeric too, or parseInt throws before
					// any result is sent.
					int payPrice = Integer.parseInt(ret.get(STRING_PAY_PRICE));
					// When error_code is present a failure is sent here and the switch below is
					// skipped.
					if (ret.get(STRING_ERROR_CODE) != null) {
						int errcrCode = Integer.parseInt(ret.get(STRING_ERROR_CODE));
						OGSdkPub.writeFileLog(1, "SKYEPS..callback...errcrCode：" + errcrCode);
						failOrder.what = 1004;
						failOrder.getData().putInt("resultcode",3);
						failOrder.getData().putString("orderid",myStatement);
						OGSdkChargeControl.getInstance(activity).handler.sendMessage(failOrder);
						return;
					}
					// Status 101 reports failure (3) and status 102 reports success (0), both with
					// myStatement as the order id; any other status sends nothing. For example,
					// pay_status 102 with no error_code gives resultcode 0.
					switch (payStatus) {
					case 101:// no
						OGSdkPub.writeFileLog(1, "EGAME..callback... no");
						failOrder.what = 1004;
						failOrder.getData().putInt("resultcode",3);
						failOrder.getData().putString("orderid",myStatement);
						OGSdkChargeControl.getInstance(activity).handler.sendMessage(failOrder);
						break;
					case 102:// success
						OGSdkPub.writeFileLog(1, "SKYEPS..callback...yes");

						failOrder.what = 1004;
						failOrder.getData().putInt("resultcode",0);
						failOrder.getData().putString("orderid",myStatement);
						OGSdkChargeControl.getInstance(activity).handler.sendMessage(failOrder);

						break;


					}


				}
			}
		}
	}
}
