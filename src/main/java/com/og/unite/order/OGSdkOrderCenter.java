/*
 * Polls an order server for the outcome of queued payment statements. order queues a statement and
 * schedules message 1001 after 3 s, and each 1001 makes handleMessage send one signed POST for a
 * single queued statement. The ResultListener callbacks then schedule the next 1001: errors and
 * timeouts after a fixed 3 s, replies after a delay chosen by the static retryIndex. Results 3, 1
 * and 4 remove the statement from the queue. The queue, listener and activity belong to the one
 * shared instance, so a later order call replaces the listener for all statements.
 */
package com.og.unite.order;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import dravovan.BaseSdkHandler;
import dravovan.DownloadConfig;
import dravovan.HttpPostTask;
import dravovan.OrderHandler;
import dravovan.PaymentDbUtils;
import dravovan.ResultListener;
import dravovan.OGSdkConstant;

import org.json.JSONObject;

public class OGSdkOrderCenter extends BaseSdkHandler implements ResultListener{
	/** 当前重试延时的下标. */
	public static  int retryIndex = 0;
	
	/**
	 * Delay in ms before the next poll, indexed by retryIndex.
	 */
	public static final long[] retryDelays = {1000,1000,1000,5000,5000,5000,10000,10000,10000,20000,30000,40000};
	/**
	 * Id passed to HttpPostTask and handed back as the id in the callbacks.
	 */
	private final int requestCode = 2001;
	private HttpPostTask requester;
	private Activity activity;
	/**
	 * True queries the head of the queue every time; false picks a random queued statement.
	 */
	public static boolean queryFirstOnly = true;
	private static OGSdkOrderCenter instance;
	private OGSdkIOrderCenter payListener;
	public Handler handler;
	private List orderList = new ArrayList();

	public OGSdkOrderCenter() {
		handler = new OrderHandler(this);
		requester = new HttpPostTask(this, requestCode);
	}
	private List signFields;
	/**
	 * Returns early on an empty queue without incrementing retryIndex or scheduling anything, so
	 * polling stops until the next order call.
	 */
	private void startQueryOrder(){
		List mList = getOrderList();
		OGSdkPub.writeFileLog(1, "[startQueryOrder]mList. = " + mList.size());
		
		List params = new ArrayList();
		JSONObject json = new JSONObject();

		try {
			json.put("appId", DownloadConfig.getInstance().getVersionName());
			if(null != mList && mList.size() > 0) {
				if(queryFirstOnly) {
					json.put("statement", mList.get(0));
				}else{
					// With 3 queued statements and Math.random() of 0.7, 0.7 × 3 = 2.1 truncates
					// to index 2.
					int random = (int)(Math.random() * mList.size());
					OGSdkPub.writeFileLog(1, "[startQueryOrder]mList. = " + mList.size() + "//random == " + random);
					json.put("statement", mList.get(random));
				}
			}else
				return;
		} catch (Exception e) {
			// If the JSON cannot be built, the charge control handler gets message 1004 with
			// result code 22, and no poll is scheduled.
			params.clear();
			Message msg = new Message();
			msg.what = 1004;
			msg.getData().putInt("resultcode", 22);
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(msg);
			return;
		}
		params.add(json.toString());
		OGSdkPub.writeFileLog(1, "[startQueryOrder].js = " + json.toString());
		try {
			// The signature is the MD5 hex of the JSON text with the apk name appended, encoded as
			// UTF-8.
			String sign = OGSdkPub.md5Hex((json.toString() + DownloadConfig.getInstance().getApkName()).getBytes("UTF-8"));
			params.add(sign);
		} catch (UnsupportedEncodingException e) {
			params.clear();
			Message msg = new Message();
			msg.what = 1004;
			// Code 23 marks an encoding failure; as with code 22, polling ends here.
			msg.getData().putInt("resultcode", 23);
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(msg);
			return;
		}

		// Field names for the POST, paired in order with params: the JSON text goes out as "order"
		// and the signature as "sign".
		if(null == signFields) {
			signFields = new ArrayList();
			signFields.add("order");
			signFields.add("sign");
		}

		if(requester == null)
			requester = new HttpPostTask(this, requestCode);
		// The POST goes out only if orderUrl is longer than 5 characters; without it no callback
		// arrives, so nothing schedules the next poll.
		if(OGSdkConstant.orderUrl != null &&OGSdkConstant.orderUrl.length() > 5){
			requester.postData(activity, OGSdkConstant.orderUrl, null, signFields, params, 15000, 15000);
		}

		// Counts every query that gets this far, sent or not; onReceive reads it to choose the
		// next delay.
		retryIndex ++;
	}
	

	
	private List getOrderList() {
		return orderList;
	}
	
	public static OGSdkOrderCenter getInstance() {
		if(null == instance) {
			instance = new OGSdkOrderCenter();
		}
		
		return instance;
		
	}

	@Override
	public void handleMessage(Message msg) {
		OGSdkPub.writeFileLog(1, "[handleMessage]msg = " + msg.what);
		switch(msg.what) {
			case 1001:
				startQueryOrder();
				break;
		}
	}
	@Override
	public void onError(int id, int errorCode) {
		Message msg = new Message();
		msg.what = 1001;
		handler.sendMessageDelayed(msg, 3000);
		OGSdkPub.writeFileLog(1, "[onError]errorCode. = " + errorCode + "//mOrderList.size ==" + orderList.size());
	}
	@Override
	public void onReceive(int id, String result) {
		OGSdkPub.writeFileLog(1, "onReceive msg == " + result);
		try {
			JSONObject mRes = new JSONObject(result);
			String statement = mRes.getString("statement");
			int resultCode = mRes.getInt("result");
			// Result 3 notifies the listener with the raw reply, while 1 and 4 record the code in
			// the payment database. All three remove the statement, but remove drops only the
			// first copy, so a statement queued twice is still polled.
			if(3 == resultCode) {
				payListener.onPayResult(3, result);
				retryIndex = 0;
				orderList.remove(statement);
			}else if(1 == resultCode || 4 == resultCode) {
				
				PaymentDbUtils.updatePaymentStatus(statement, resultCode);
				retryIndex = 0;
				orderList.remove(statement);
			}
			
			Message msg = new Message();
			msg.what = 1001;
			
			// Polling stops once retryIndex reaches length − 2 = 10. After a removal the index is
			// 0, so the next poll comes after 1000 ms; each query adds one, so a reply after the
			// tenth query without a removal resets the index and schedules nothing.
			if(retryIndex < (retryDelays.length - 2)) {
				handler.sendMessageDelayed(msg, retryDelays[retryIndex]);
			}else{
				retryIndex = 0;
			}

		} catch (Exception e) {
			// A reply that is not JSON, or lacks "statement" or "result", ends up here, and no
			// further poll is scheduled.
			e.printStackTrace();
		}
	}
	@Override
	public void onTimeOut(int id) {
		Message msg = new Message();
		msg.what = 1001;
		handler.sendMessageDelayed(msg, 3000);
		OGSdkPub.writeFileLog(1, "[onTimeOut]id. = " + id + "//mOrderList.size ==" + orderList.size());
	}
	
	/**
	 * Allows the same statement to be queued more than once; each call schedules its own 1001, so
	 * several polls can run at the same time.
	 */
	public void order(final Activity act,String statement, OGSdkIOrderCenter listener) {
		activity = act;
		payListener = listener;
		if(null != orderList) {
			orderList.add(statement);
		}else{
			orderList = new ArrayList();
			orderList.add(statement);
		}
		
		Message msg = new Message();
		msg.what = 1001;
		handler.sendMessageDelayed(msg, 3000);
		
	}
}
