/*
 * Starts an SMS payment on a background thread through EgameSmsPayTask. init calls EgamePay.init
 * with the activity stored by setmActivity, so setmActivity must come first. orderDetails reads
 * statement and cost from the JSON, keeps the statement, and passes a parameter map to egamePay.
 * This class reports only a JSON error, as message 1004 with resultcode 3.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePay;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import java.util.HashMap;

import dravovan.EgameSmsPayTask;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class EGAMESMSThird extends ThranSdkBase{

	/** 声明对象 **/
	private static EGAMEThird mThird = null;	
	
	/** 定义变量 **/
	private final int MSG_ALIPAY_BUY = 1001;

	public static String key = "";
	/**
	 * Public, and overwritten by each orderDetails call before the payment starts.
	 */
	public String myStatement = null;
	
	/** 实例化方法 **/
	public static EGAMEThird getInstance()
	{
		// getInstance lazily creates and returns an EGAMEThird, which is a different class from
		// this one.
		if (mThird == null)
		{
			mThird = new EGAMEThird();
		}
		return mThird;
	}
	
	/** 定义窗口对象 **/
	public Activity thisActivity;
	
    /**     
     * 调用sdk启动计费代码
     * @param activity    当前activity
     * @param _myMap  计费参数
     */
	public void egamePay(Activity activity,HashMap<String, String> _myMap){
		// Each call starts a new thread running EgameSmsPayTask with this object, the activity and
		// the map.
		new Thread(new EgameSmsPayTask(this,activity,_myMap)).start();		
	}	
	
	/**
	 * EGAME支付插件初始化
	 * @param order 
	 */
	public void init(String order)
	{
		super.init(order);
		try{
			// A failure is printed to stderr only, and init still returns normally.
			EgamePay.init(thisActivity);
		}catch (Exception e) {
			System.err.println("EGAMESMS init is error...........");
			e.printStackTrace();
		}
	}	
	
	
	public void orderDetails(String order)
	{
		super.orderDetails(order);
		try
		{
			JSONObject objects = new JSONObject(order);
			String statement = objects.getString("statement");
			myStatement = statement;
			// cost must be an int. It is stored under toolsPrice as its decimal string, so 100
			// becomes "100". The statement serves as both toolsDesc and cpParams.
			int cost = objects.getInt("cost");
			System.out.println("cost0:"+cost+"--statement0:"+statement);
			HashMap<String,String> hashmap=new HashMap<String, String>(); 
			hashmap.put("toolsPrice", (cost)+"");
			hashmap.put("toolsDesc", statement);
			hashmap.put("cpParams", statement);

			if ((statement != null))
			{
				egamePay(thisActivity,hashmap);
			}
		}
		catch (JSONException e)
		{
			Message orderOkMsg = new Message();
			e.printStackTrace();
			OGSdkPub.writeFileLog(1, "EGAMESMSThird..init...JSONException ="
					+ e.getMessage());
			// A missing statement or cost, or malformed JSON, ends the order with resultcode 3.
			orderOkMsg.what = 1004;
			orderOkMsg.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(this.thisActivity).handler.sendMessage(orderOkMsg);
		}
	}
	
	public void setmActivity(Activity activity)
	{
		super.setmActivity(activity);
		// Stored for init, egamePay and the error report, all of which need this activity.
		this.thisActivity = activity;
		OGSdkPub.writeFileLog(1, "EGAMESMSThird_setmActivity...");
	}
	
	
}
