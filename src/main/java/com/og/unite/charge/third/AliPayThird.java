/*
 * Takes a signed order string from the server, turns it into a payment request, and turns the
 * payment result into a report for the charge controller. orderDetails parses the JSON order and
 * posts its thirdStatement to this object's own handler. handleMessage then rebuilds the signed
 * order and runs an AliPayTask with it on the UI thread. A message with what 1 carries the raw
 * result string; it is parsed for resultStatus, checked with ResultChecker, and sent as message
 * 1004 with resultcode 0 and the order id, or resultcode 3. setmActivity must run first, because
 * the UI-thread launch and every report use the stored activity.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.lorlarel.alipay.PartnerConfig;
import com.lorlarel.alipay.ResultChecker;

import java.net.URLEncoder;

import dravovan.AliPayTask;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPayThird extends ThranSdkBase
{
	/**
	 * Set from the init JSON. It is static, so the last init call sets it for every instance.
	 */
	public static String alipayKey = "";
	private final int orderMessageWhat = 1001;
	private static AliPayThird instance = null;
	private Activity activity;
	
	private String getSignType()
	{
		return "sign_type=\"RSA\"";
	}
	
	// Extracts the out_trade_no value from an order string
	public static String getOutTradeNo(String paramString)
	{
		int i = 0;
		int j = 0;
		// Returns the text between out_trade_no=" and "&subject=". Example: for
		// out_trade_no="123"&subject="x", i is 0, so the value starts at 0+14 and ends at the
		// quote before &subject, giving 123. A null input is returned unchanged.
		if (paramString != null)
		{
			i = paramString.indexOf("out_trade_no=\"");
			j = paramString.indexOf("\"&subject=\"");
			paramString = paramString.substring(
					i + "out_trade_no=\"".length(), j);
		}
		return paramString;
	}
	
	private void payOnUiThread(String payInfo)
	{
		// Posts the pay task to the activity's UI thread. It needs setmActivity to have stored an
		// activity first.
		this.activity.runOnUiThread(new AliPayTask(this, payInfo));
	}
	
	private void buildSignedOrder(String statement)
	{
		// Everything before &sign_type is kept as the unsigned order, and everything after &sign=
		// is taken as the signature. The order is then rebuilt as
		// order&sign="sig"&sign_type="RSA". Example: a&sign_type="RSA"&sign=xyz becomes
		// a&sign="xyz"&sign_type="RSA". If &sign_type is missing, indexOf gives -1 and substring
		// throws.
		int with_quotation_mark_start = statement.indexOf("&sign_type");
		OGSdkPub.writeFileLog(1, "orderend == "+with_quotation_mark_start);
		String keyOrigin = statement.substring(0, with_quotation_mark_start);
		OGSdkPub.writeFileLog(1, "orderInfo == "+keyOrigin);
		String sign = statement.substring(statement.indexOf("&sign=")
				+ "&sign=".length());
		OGSdkPub.writeFileLog(1, "sign == "+sign);
		// The one-argument encode uses the platform default charset. It turns base64 characters
		// such as + / = into percent escapes.
		sign = URLEncoder.encode(sign);
		String pinfo = keyOrigin + "&sign=" + "\"" + sign + "\"" + "&"
				+ getSignType();
		payOnUiThread(pinfo);
	}
	
	/**
	 * These static accessors let helper code outside this class reach the handler and the
	 * activity.
	 */
	public static Handler getHandler(AliPayThird activity) {
		return activity.mhandler;
	}
	
	public static Activity getActivity(AliPayThird activity) {
		return activity.activity;
	}
	
	public void setmActivity(Activity activity)
	{
		super.setmActivity(activity);
		this.activity = activity;
		OGSdkPub.writeFileLog(1, "setmActivity...");
	}
	
	protected void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// This is case 1001, posted by orderDetails.
		case orderMessageWhat:
			String statement = msg.getData().getString("thirdStatement");
			buildSignedOrder(statement);
			break;
		case 1:
			String strRet = (String) msg.obj;
			// An empty or null result is reported as failure (resultcode 3). The early return also
			// skips super.handleMessage.
			if ((strRet == null) || (strRet.length() < 1))
			{
				Message orderOkMsg = new Message();
				orderOkMsg.what = 1004;
				orderOkMsg.getData().putInt("resultcode", 3);
				OGSdkChargeControl.getInstance(this.activity).handler.sendMessage(orderOkMsg);
				return;
			}
			
			OGSdkPub.writeFileLog(1, "[AlixId.RQF_PAY]...strRet == "+strRet);
			OGSdkPub.onPayResult();
			try
			{
				// The status lies between resultStatus={ and };memo=. Example: in
				// resultStatus={9000};memo={} the start is 0+14=14 and the end is 18, so
				// tradeStatus is 9000.
				int imemoStart = strRet.indexOf("resultStatus=");
				OGSdkPub.writeFileLog(1, "[AlixId.RQF_PAY]...imemoStart == "+imemoStart);
				imemoStart = imemoStart + "resultStatus={".length();
				int	imemoEnd = strRet.indexOf("};memo=");
				
				// With no };memo= marker the result cannot be parsed, so it is reported as
				// failure.
				if (imemoEnd == -1)
				{
					Message orderOkMsg = new Message();
					orderOkMsg.what = 1004;
					orderOkMsg.getData().putInt("resultcode", 3);
					OGSdkChargeControl.getInstance(this.activity).handler.sendMessage(orderOkMsg);
					return;
				}
				
				String tradeStatus = strRet.substring(imemoStart, imemoEnd);
				OGSdkPub.writeFileLog(1, "[AlixId.RQF_PAY]...imemoEnd == "+imemoEnd+"///tradeStatus == "+tradeStatus);
				
				ResultChecker resultChecker = new ResultChecker(strRet);
				int retVal = resultChecker.checkSign();
				OGSdkPub.writeFileLog(1, "[AlixId.RQF_PAY]...retVal == "+retVal);
				
				// A checkSign value of 1 fails the order even when the status is 9000. Only a
				// different value together with status 9000 counts as success.
				if (retVal == 1)
				{
					Message orderOkMsg = new Message();
					orderOkMsg.what = 1004;
					orderOkMsg.getData().putInt("resultcode", 3);
					OGSdkChargeControl.getInstance(this.activity).handler.sendMessage(orderOkMsg);
				}
				else if (tradeStatus.equals("9000"))
				{
					// The reported order id is the out_trade_no read back from the result string.
					String mOutTradeNo = getOutTradeNo(strRet);
					Message orderOkMsg = new Message();
					orderOkMsg.what = 1004;
					orderOkMsg.getData().putInt("resultcode", 0);
					orderOkMsg.getData().putString("orderid", mOutTradeNo);
					OGSdkChargeControl.getInstance(this.activity).handler.sendMessage(orderOkMsg);
				}
				else
				{
					Message orderOkMsg = new Message();
					orderOkMsg.what = 1004;
					orderOkMsg.getData().putInt("resultcode", 3);
					OGSdkChargeControl.getInstance(this.activity).handler.sendMessage(orderOkMsg);
				}
				
			}
			catch (Exception e)
			{
				// Any exception while parsing or checking is reported as resultcode 3.
				Message orderOkMsg = new Message();
				orderOkMsg.what = 1004;
				orderOkMsg.getData().putInt("resultcode", 3);
				OGSdkChargeControl.getInstance(this.activity).handler.sendMessage(orderOkMsg);
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		// This runs for every case except the early returns above.
		super.handleMessage(msg);
	}
	
	public void init(String order)
	{
		super.init(order);
		try
		{
			// alipayKey is required: without it getString throws and the plugin name is never
			// read. alipayName replaces PartnerConfig.ALIPAY_PLUGIN_NAME only when it is
			// non-empty. Errors are only logged, not passed to the caller.
			JSONObject objects = new JSONObject(order);
			alipayKey = objects.getString("alipayKey");
			if(objects.getString("alipayName")!=null&&objects.getString("alipayName").length()>0){
				PartnerConfig.ALIPAY_PLUGIN_NAME = objects.getString("alipayName");
			}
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
			// Only thirdStatement is forwarded. If either value is null, resultcode 1005 is
			// reported instead.
			if ((statement != null) && (thirdStatement != null))
			{
				Message orderMessage = new Message();
				orderMessage.what = this.orderMessageWhat;
				orderMessage.getData().putString("thirdStatement",
						thirdStatement);
				// The order goes through mhandler instead of a direct call, so it is built later,
				// in handleMessage.
				this.mhandler.sendMessage(orderMessage);
			}
			else
			{
				Message orderOkMessage = new Message();
				orderOkMessage.what = 1004;
				orderOkMessage.getData().putInt("resultcode", 1005);
				OGSdkChargeControl.getInstance(this.activity).handler.sendMessage(orderOkMessage);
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
			// A missing key or malformed JSON ends the order with resultcode 3.
			OGSdkChargeControl.getInstance(this.activity).handler.sendMessage(orderOkMsg);
		}
	}
}
