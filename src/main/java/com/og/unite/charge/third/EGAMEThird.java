/*
 * Starts an Egame SDK payment from an order JSON and reports parse failures to the charge
 * controller. setmActivity stores the activity that init and orderDetails both pass on, so it has
 * to be called before either of them. orderDetails reads statement and cost, packs them into a map
 * and hands it to egamePay, which runs the payment on a new thread through EgamePayRunnable.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePay;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import java.util.HashMap;

import dravovan.EgamePayRunnable;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class EGAMEThird extends ThranSdkBase{
	private static EGAMEThird mThird = null;
	
	public static String key = "";

	
	private final int MSG_ALIPAY_BUY = 1001;
	public Activity thisActivity;
	public String myStatement;
	
	public static EGAMEThird getInstance(){
		if(mThird == null){
			mThird = new EGAMEThird();		
		}
		return mThird;
	}
	
	
	/**
	 * 发送购买请求
	 */
	public void egamePay(Activity mActivity,HashMap map) {
		// Each call starts a new thread, and nothing here waits for it.
		new Thread(new EgamePayRunnable(this, mActivity,map)).start();
	}

	@Override
	public void init(String data) {
		super.init(data);
		try {
			EgamePay.init(thisActivity);
		}
		catch (Exception e) {
			System.err.println("EGAME init is error...........");
			e.printStackTrace();
		}
		
	}

	@Override
	public void orderDetails(String orderDetailed) {
		super.orderDetails(orderDetailed);
		String statement = null;
		int cos= -1;

		try {
			JSONObject obj = new JSONObject(orderDetailed);
			statement = obj.getString("statement");
			myStatement = statement;
			
			// A missing statement or cost key makes getString or getInt throw, and control goes to
			// the catch below.
			cos = obj.getInt("cost");
			System.out.println("cost0:"+cos+"--statement0:"+statement);

			// For cost 600 and statement "S1", the map holds toolsPrice="600", toolsDesc="S1" and
			// cpParams="S1".
			HashMap sContent = new HashMap();
            sContent.put("toolsPrice",cos+"");
            sContent.put("toolsDesc",statement);
            sContent.put("cpParams",statement);
            
			if(statement != null){
				this.egamePay(thisActivity, sContent);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Message failOrder = new Message();
			OGSdkPub.writeFileLog(1, "EGAME..init...JSONException =" + e.getMessage());
			// Message 1004 with result code 3 is how a failed order reaches the charge controller;
			// no orderid is attached here.
			failOrder.what = 1004;
			failOrder.getData().putInt("resultcode",3);
			OGSdkChargeControl.getInstance(thisActivity).handler.sendMessage(failOrder);
		}
	}

	@Override
	public void setmActivity(Activity mActivity) {
		super.setmActivity(mActivity);
		thisActivity = mActivity;
		OGSdkPub.writeFileLog(1, "EGAMEThird_setmActivity...");
	}
}
