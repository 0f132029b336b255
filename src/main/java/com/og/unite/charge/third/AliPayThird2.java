/*
 * Signs a payment order on the client and reports the payment result to the charge controller.
 * orderDetails posts the thirdStatement to the handler as message 1005. handleMessage passes it to
 * onBuy, which re-signs the part before &sign_type with RSA_PRIVATE; pay then starts an
 * AliPay2Thread with the signed order. Message 1006 carries the raw result string, which Result
 * parses: status 9000 becomes resultcode 0 and anything else resultcode 3, sent as message 1004. A
 * lazily created singleton keeps the activity from setmActivity, which the PayTask helpers and all
 * reports use.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.lorlarel.alipay2.Result;
import com.lorlarel.alipay2.Rsa;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import dravovan.AliPay2Thread;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPayThird2 extends ThranSdkBase
{
	/**
	 * This is created on the first getInstance call and reused afterwards.
	 */
	private static AliPayThird2 mAliPay = null;
	
	private static final int RQF_PAY = 1006;
	
	private final int MSG_ALIPAY_BUY = 1005;
	
	// 商户PID
	public static final String PARTNER = "";
	
	// 商户收款账号
	public static final String SELLER = "";
    
	// 商户私钥
	public static String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
	
	// 支付宝公钥
	public static String RSA_PUBLIC = "";
	
	/**
	 * Holds the activity given to setmActivity. It is used for the PayTask helpers, the toasts and
	 * the charge controller lookup.
	 */
	public Activity moGLWorld;
	
	public static AliPayThird2 getInstance()
	{
		if (mAliPay == null)
		{
			mAliPay = new AliPayThird2();
		}
		return mAliPay;
	}
	
	public void check(View v)
	{
		// Shows the result of the account-existence check as a short toast; duration 0 is the
		// short length.
		boolean version = new PayTask(moGLWorld).checkAccountIfExist();
		Toast.makeText(moGLWorld, ""+version, 0).show();
	}
	
	public void getSDKVersion()
	{
		String version = new PayTask(moGLWorld).getVersion();
		Toast.makeText(moGLWorld, version, 0).show();
	}
	
	public static String sign(String content)
	{
		// Signs the content with the static RSA_PRIVATE key. onBuy uses the result in place of the
		// signature that came with the statement.
		return Rsa.sign(content, RSA_PRIVATE);
	}
	
	public void pay(final String orderInfo)
	{
		// Starts a separate AliPay2Thread for the signed order and returns at once.
		AliPay2Thread aliPay  = new AliPay2Thread(this,orderInfo);
		aliPay.start();
	}
	
	protected void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case MSG_ALIPAY_BUY:
			String statement = msg.getData().getString("thirdStatement");
			this.onBuy(statement);
			break;
		case RQF_PAY:
			String strRet = (String) msg.obj;
			// An empty or null result is a failure. The return here skips super.handleMessage.
			if ((strRet == null) || (strRet.length() < 1))
			{
				Message orderOkMsg = new Message();
				orderOkMsg.what = 1004;
				orderOkMsg.getData().putInt("resultcode", 3);
				OGSdkChargeControl.getInstance(moGLWorld).handler.sendMessage(orderOkMsg);
				return;
			}
			
			OGSdkPub.writeFileLog(1, "[AlixId.RQF_PAY]...strRet == "+strRet);
			OGSdkPub.onPayResult();
			try
			{
				Result resultInfo = new Result(strRet);
				resultInfo.parseResult();
				
				// Only result_status 9000 counts as success, and this success message carries no
				// orderid. Any parse exception falls through to resultcode 3.
				if (resultInfo.result_status.equals("9000"))
				{
					Message orderOkMsg = new Message();
					orderOkMsg.what = 1004;
					orderOkMsg.getData().putInt("resultcode", 0);
					OGSdkChargeControl.getInstance(moGLWorld).handler.sendMessage(orderOkMsg);
				}
				else
				{
					Message orderOkMsg = new Message();
					orderOkMsg.what = 1004;
					orderOkMsg.getData().putInt("resultcode", 3);
					OGSdkChargeControl.getInstance(moGLWorld).handler.sendMessage(orderOkMsg);
				}
				
			}
			catch (Exception e)
			{
				Message orderOkMsg = new Message();
				orderOkMsg.what = 1004;
				orderOkMsg.getData().putInt("resultcode", 3);
				OGSdkChargeControl.getInstance(moGLWorld).handler.sendMessage(orderOkMsg);
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
	
	public static String getOrderInfo(String subject, String body, String price)
	{
		// Joins quoted key="value" pairs with & in a fixed order, with a fresh out_trade_no on
		// each call. Example: subject a, body b, price 0.01 give
		// ...&subject="a"&body="b"&total_fee="0.01"&.... Because out_trade_no sits directly before
		// subject, getOutTradeNo(String) can read it back.
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";
		orderInfo += "&";
		orderInfo += "seller_id=" + "\"" + SELLER + "\"";
		orderInfo += "&";
		orderInfo += "out_trade_no=" + "\"" + getOutTradeNo() + "\"";
		orderInfo += "&";
		orderInfo += "subject=" + "\"" + subject + "\"";
		orderInfo += "&";
		orderInfo += "body=" + "\"" + body + "\"";
		orderInfo += "&";
		orderInfo += "total_fee=" + "\"" + price + "\"";
		orderInfo += "&";
		orderInfo += "notify_url=" + "\"" + "http://notify.msp.hk/notify.htm" + "\"";
		orderInfo += "&";
		orderInfo += "service=\"mobile.securitypay.pay\"";
		orderInfo += "&";
		orderInfo += "payment_type=\"1\"";
		orderInfo += "&";
		orderInfo += "_input_charset=\"utf-8\"";
		orderInfo += "&";
		orderInfo += "it_b_pay=\"30m\"";
		orderInfo += "&";
		orderInfo += "show_url=\"m.alipay.com\"";
		return orderInfo;
	}
	
	public static String getOutTradeNo()
	{
		// Takes the ten digits of MMddHHmmss plus the text of a random int, and keeps the first 15
		// characters. That is the date digits followed by the first five characters of the number.
		// A negative int brings its minus sign into the key.
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
		Date date = new Date();
		String key = format.format(date);
		
		Random r = new Random();
		key = key + r.nextInt();
		key = key.substring(0, 15);
		return key;

	}

	private String getSignType()
	{
		return "sign_type=\"RSA\"";
	}

	private void onBuy(String statement)
	{
		// The incoming signature is found and logged, but it is then replaced by a signature
		// computed locally over keyOrigin. That signature is URL-encoded as UTF-8. The sent string
		// is order&sign="sig"&sign_type="RSA".
		int with_quotation_mark_start = statement.indexOf("&sign_type");
		OGSdkPub.writeFileLog(1, "orderend == "+with_quotation_mark_start);
		String keyOrigin = statement.substring(0, with_quotation_mark_start);
		OGSdkPub.writeFileLog(1, "orderInfo == "+keyOrigin);
		String sign = statement.substring(statement.indexOf("&sign=") + "&sign=".length());
		OGSdkPub.writeFileLog(1, "sign == "+sign);
		
		try
		{
			sign = sign(keyOrigin);
			sign = URLEncoder.encode(sign, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
		}
		
		final String payInfo = keyOrigin + "&sign=" + "\"" + sign + "\"" + "&" + getSignType();
		pay(payInfo);
	}

	private void puySuccess(String pStatement)
	{
		// This method only logs the statement.
		OGSdkPub.writeFileLog(1, "pStatement === "+pStatement);
	}
	
	public static String getOutTradeNo(String timerStatement)
	{
		
		int start = 0;
		int end = 0;
		// Returns the text between out_trade_no=" and "&subject=", and returns null unchanged. The
		// value starts 14 characters after the first marker.
		if(timerStatement != null)
		{
			start = timerStatement.indexOf("out_trade_no=\"");
			end = timerStatement.indexOf("\"&subject=\"");
			String outTradeNo = timerStatement.substring(start + "out_trade_no=\"".length(), end);
			return outTradeNo;
		}
		return timerStatement;
			
	}

	public void init(String order)
	{
		super.init(order);
		
		try
		{
			JSONObject objects = new JSONObject(order);

			// RSA_PUBLIC is static, so setting it through this changes it for every instance. A
			// missing alipayKey is only logged.
			this.RSA_PUBLIC = objects.getString("alipayKey");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			OGSdkPub.writeFileLog(1, "AliPayThird..init...JSONException ="
					+ e.getMessage());
		}
	}

	public void orderDetails(String order)
	{
		super.orderDetails(order);

		try
		{
			JSONObject objects = new JSONObject(order);
			String statement = objects.getString("statement");
			String thirdStatement = objects.getString("thirdStatement");
			// Only thirdStatement is forwarded, as message 1005. A missing key or bad JSON gives
			// resultcode 3, and a null value gives resultcode 1005.
			if ((statement != null) && (thirdStatement != null))
			{
				Message orderMessage = new Message();
				orderMessage.what = this.MSG_ALIPAY_BUY;
				orderMessage.getData().putString("thirdStatement",thirdStatement);
				this.mhandler.sendMessage(orderMessage);
			}
			else
			{
				Message orderOkMessage = new Message();
				orderOkMessage.what = 1004;
				orderOkMessage.getData().putInt("resultcode", 1005);
				OGSdkChargeControl.getInstance(moGLWorld).handler.sendMessage(orderOkMessage);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			OGSdkPub.writeFileLog(1, "AliPayThird..init...JSONException ="
					+ e.getMessage());
			Message orderOkMsg = new Message();
			orderOkMsg.what = 1004;
			orderOkMsg.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(moGLWorld).handler.sendMessage(orderOkMsg);
		}
		
	}

	public void setmActivity(Activity activity)
	{
		super.setmActivity(activity);
		// This must run before orders and the PayTask helpers, since all of them read moGLWorld.
		this.moGLWorld = activity;
		OGSdkPub.writeFileLog(1, "setmActivity...");
	}
}
