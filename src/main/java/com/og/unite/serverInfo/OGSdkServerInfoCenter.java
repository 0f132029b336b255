/*
 * Fetches a set of named service addresses from a configured server for an app id and reports the
 * outcome to an OGSdkServerInfo callback. getServerInfo stores the activity, app id and callback
 * and posts a request code to mHandler; handleMessage turns that code into a signed POST through
 * combinationSmSUrl, and replies come back through onReceive, onError or onTimeOut with that code
 * as id. For the SDK code, resolveJson parses a good reply into mapUrl and copies known entries
 * into static OGSdkConstant fields through readUrl, while failures and timeouts are retried
 * through isTryLink. Failures of the other code reach the callback as {"result": code} JSON.
 */
package com.og.unite.serverInfo;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.og.unite.common.OGSDKUserConfig;
import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dravovan.HttpPostTask;
import dravovan.ResultListener;
import dravovan.OGSdkConstant;
import dravovan.ServerInfoHandler;
import dravovan.ServerListTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OGSdkServerInfoCenter implements ResultListener  {
	private Activity mActivity;
	private String m_appId="";
	private OGSdkServerInfo  server;
	
	/**
	 * getInstance and getInstanceSdk each keep their own instance, so app id, callback and mapUrl
	 * differ between them, but the static Link_num and get_serverInfo are shared by both.
	 */
	private static OGSdkServerInfoCenter IdentifyCenter = null;
	private static OGSdkServerInfoCenter IdentifyCenterSdk = null;
	
	private static final int GET_SERVERINFO = 55000;// 获取url
	private static final int GET_SERVERINFO_ERR = 55001;// 返回错误码
	private static final int GET_SERVERINFO_JOSN_ERR = 55002;// json 构造失败
	private static final int GET_SERVERINFO_MD5_ERR = 55003;// md5 签名失败
	private static final int GET_SERVERINFO_URL_ERR = 55004;// url 长度不足
	private static final int GET_SERVERINFO_HTTP_ERR = 55005;// 请求失败
	private static final int GET_SERVERINFO_HTTP_TIMEOUT = 55006;// 链接服务端超时
	
	private static final int GET_SERVERINFO_SDK = 56000;
	/**
	 * One first attempt plus up to three retries: Link_num goes 0, 1, 2, 3, and at 3 isTryLink
	 * stops posting.
	 */
	private static final int Link_maxNum = 3;// 最大链接次数
	private static int  Link_num  = 0;// 链接次数
	private static boolean get_serverInfo = false;//是否获取成功
	private Map mapUrl = new HashMap();
	
	private boolean saveTimeOut_server;

	  
	/**
	 * Built in the field initializer, so OGSdkThran.mApp must already be set when either instance
	 * is first created.
	 */
	private Handler mHandler = new ServerInfoHandler(this,OGSdkThran.mApp.getMainLooper());
	
	private List mPayContentKey;
	public static OGSdkServerInfoCenter getInstance() {
		if (IdentifyCenter == null)
			IdentifyCenter = new OGSdkServerInfoCenter();
		return IdentifyCenter;
	}
	
	public static OGSdkServerInfoCenter getInstanceSdk() {
		if (IdentifyCenterSdk == null)
			IdentifyCenterSdk = new OGSdkServerInfoCenter();
		return IdentifyCenterSdk;
	}
	
	/**
	 * 解析服务端返回的url列表
	 * @param receive
	 */
	
	private void resolveJson(String receive){
		try {
			JSONObject  obj = new JSONObject(receive);
			if( obj.getInt("result") == 0){//result 0 成功
				get_serverInfo = true;
				// Setting the counter to the maximum makes any later isTryLink call return true
				// without posting another request.
				Link_num = 3;//不再重试
				JSONArray arr = obj.getJSONArray("data");
				for(int i = 0 ;i<arr.length();i++){
					mapUrl.put(arr.getJSONObject(i).getString("propName"), arr.getJSONObject(i).getString("propValue"));
					if(arr.getJSONObject(i).getString("propName").equals("server_back_url")){
						OGSdkPub.savePref(arr.getJSONObject(i).getString("propName"), arr.getJSONObject(i).getString("propValue"));
					}
					readUrl(arr.getJSONObject(i).getString("propName"));
			   }
				
				
			}else{
				// A non-zero result retries the SDK request; the returned flag is ignored here.
				isTryLink();//重新获取url
			
			}
			
		} catch (JSONException e) {
			// Bad JSON is only printed: no retry follows, and the callback already received the
			// raw text in onReceive.
			e.printStackTrace();
		}

		
	}
	
	
	
	
	
	/**
	 * md5 拼接URL 请求
	 */
	
	
	
	
	public  void  combinationSmSUrl(String serverUrl,int code){
		 
		
		OGSdkPub.writeFileLog(1,"  combinationSmSUrl"+" SERVERURL ============================ "+serverUrl);
		
		// When the backup address itself is the target, the flag is cleared so a timeout on it
		// does not start ServerListTask again.
		if(OGSdkConstant.serverBackUrl.equals(serverUrl)){
			saveTimeOut_server = false;
		}else{
			saveTimeOut_server = true ;
		}
		
	
		List value = new ArrayList();
		JSONObject requestObject = new JSONObject();
		
		try {
			// The sign is the MD5 hex of appId followed by OGSdkPub.extraInfo, encoded as UTF-8.
			value.add(OGSdkPub.md5Hex((this.m_appId + OGSdkPub.extraInfo).getBytes("UTF-8")));
		}catch (UnsupportedEncodingException e) {
			value.clear();
			Message msg = new Message();
	          msg.what = GET_SERVERINFO_ERR;
	          msg.getData().putInt("resultcode", GET_SERVERINFO_MD5_ERR); 
	          mHandler.sendMessage(msg);
	          return;
			}
		
		value.add(m_appId);
	
	
    	  // Keys are built once and reused; their order, sign then appId, must match the order of
    	  // the values in value.
    	  if(mPayContentKey == null){
    		  mPayContentKey= new ArrayList();
              mPayContentKey.add("sign");//md5(appId + extraInfo)
              mPayContentKey.add("appId");//应用id
    	  }
		
		OGSdkPub.writeFileLog(1,"SERVER  URL   ==============  " + serverUrl+" leght == "+serverUrl.length());
		// Addresses of five characters or fewer are rejected, e.g. an empty serverInfoUrl has
		// length 0 and yields GET_SERVERINFO_URL_ERR to the callback instead of a request.
		if(serverUrl.length() > 5){
			HttpPostTask workPlayTask = new HttpPostTask(this,code);
			// The request code goes with the task, so the reply methods can tell the SDK request
			// from the main one; both timeouts are 15000.
			workPlayTask.postData(mActivity,serverUrl, null,mPayContentKey, value, 15000, 15000);
			
		}else{
			Message msg = new Message();
			  msg.what = GET_SERVERINFO_ERR;
	          msg.getData().putInt("resultcode", GET_SERVERINFO_URL_ERR); 
	          mHandler.sendMessage(msg);
			}
	
    
	}
	
	
	
	/**
	 * 获取服务端地址
	 * @param activity
	 * @param appId
	 * @param server
	 */
	public void getServerInfo(Activity activity, String appId,OGSdkServerInfo server) {
		this.mActivity = activity;
		this.m_appId = appId;
		this.server=server;
		OGSdkPub.writeFileLog(1," OGSdkConstant.SERVERURL============================ "+OGSdkConstant.serverInfoUrl+" appid ===== "+appId);
		Message msg = new Message();
		// Only the app id "sdk_client" takes the SDK path, whose reply is parsed and retried; any
		// other id takes the main path, whose failures go to the callback as error codes.
		if(m_appId.equals("sdk_client")){
			  msg.what = GET_SERVERINFO_SDK;
		}else{
			  msg.what = GET_SERVERINFO;
		}
      mHandler.sendMessage(msg);
	}
	
	
	//处理handler
	 public void handleMessage(Message msg) {
		 OGSdkPub.writeFileLog(1," SERVERURL"+" ============================ "+msg.what);
        switch (msg.what) {
        
        case GET_SERVERINFO_SDK:
        	combinationSmSUrl(OGSdkConstant.serverInfoUrl,GET_SERVERINFO_SDK);
        	break;
        
        case GET_SERVERINFO:
        	
        	// When serverInfoUrl is empty, OGSdkThran.loadModle_server runs first and the URL is
        	// read again below; if it is still too short, combinationSmSUrl reports
        	// GET_SERVERINFO_URL_ERR.
        	if(OGSdkConstant.serverInfoUrl.equals("")){// 地址为空时 加载服务端配置
        		OGSdkThran.loadModle_server();
    		}
        	OGSdkPub.writeFileLog(1," SERVERURL =====111======================= "+OGSdkConstant.serverInfoUrl);
        	combinationSmSUrl(OGSdkConstant.serverInfoUrl,GET_SERVERINFO);
             break;
             
        case GET_SERVERINFO_ERR: {//--返回失败
              int resultCode = msg.getData().getInt("resultcode");
              // The code is wrapped as JSON, e.g. 55005 becomes {"result":55005}.
              server.onIdentifyResult(getjson(resultCode));
              break;
             }
        default:
                  break;
         }
       }
	 private String getjson(int resultcode){
		 JSONObject jsonObject = new JSONObject();
		 // If building the object fails, a JSON error is posted and the empty object's text is
		 // still returned.
		 try {
			jsonObject.put("result", resultcode);
		} catch (Exception e) {
			Message msg = new Message();
	          msg.what = GET_SERVERINFO_ERR;
	          msg.getData().putInt("resultcode", GET_SERVERINFO_JOSN_ERR); 
	          mHandler.sendMessage(msg);
		}
		return jsonObject.toString();
	 }
	 
		/**
		 * 判断是否需要重新进行链接
		 * @return
		 */
		public boolean isTryLink(){
			OGSdkPub.writeFileLog(1," link ================= Link_num =  "+ Link_num +"  get_serverInfo == "+get_serverInfo);
			boolean canParseJson = false;
			// Trace: with Link_num 2 and no success, the counter becomes 3 and the SDK request is
			// posted again; on the next failure Link_num equals 3, so true is returned and nothing
			// is posted.
			if(Link_num == Link_maxNum || get_serverInfo){
				canParseJson = true;
			}else if(!get_serverInfo&&Link_num < Link_maxNum){//链接
				
				if(Link_num < Link_maxNum){
					Link_num = Link_num + 1;
					}
			      Message msg = new Message();
		          msg.what = GET_SERVERINFO_SDK;
		          mHandler.sendMessage(msg);
				}
			return canParseJson;
		}
		
	
	

	

	@Override
	public void onError(int paramInt1, int paramInt2) {
	
			
		OGSdkPub.writeFileLog(1," onError ====== id =   "+ paramInt1);
		
		// A main-path failure goes straight to the callback as GET_SERVERINFO_HTTP_ERR, an SDK
		// failure is retried, and any other id is ignored.
		if(paramInt1 ==  GET_SERVERINFO){// sdk 获取平台 url 失败
			  Message msg = new Message();
	          msg.what = GET_SERVERINFO_ERR;
	          msg.getData().putInt("resultcode", GET_SERVERINFO_HTTP_ERR); 
	          mHandler.sendMessage(msg);
		}else if(paramInt1 == GET_SERVERINFO_SDK){
			isTryLink();
		}
		
	}

	@Override
	public void onReceive(int paramInt, String msg) {
		OGSdkPub.writeFileLog(1," onReceive payList "+" msg============================ "+msg);
	
		// Every response goes to the caller first, including the SDK URL list. Only the SDK
		// response is then parsed into OGSdkConstant.
		server.onIdentifyResult(msg);
		  if(paramInt ==  GET_SERVERINFO_SDK){// sdk 获取到平台 url 列表
			  resolveJson(msg);
		}
	}

	@Override
	public void onTimeOut(final int id) {
	 
		OGSdkPub.writeFileLog(1,"payDetailList"+" ontimeOut ==================================== "+"saveTimeOut_server =  "+ saveTimeOut_server+"OGSdkConstant.SERVER_URL = "+ OGSdkConstant.serverBackUrl+" = length = "+OGSdkConstant.serverBackUrl.length());
		// A timeout on any address other than the backup one, when a backup address is known,
		// starts ServerListTask on the UI thread instead of retrying or reporting.
		if(saveTimeOut_server && OGSdkConstant.serverBackUrl.length() > 0 ){
			
			OGSdkThran.mApp.runOnUiThread(new ServerListTask(this)); // 超时 读取备用地址 使用sdk 链接
			
		}else{
		if(id ==  GET_SERVERINFO_SDK){// sdk 获取平台 url 超时
			 isTryLink();
				
		}else if(id ==  GET_SERVERINFO){// sdk  主链接超时,
			 Message msg = new Message();
	          msg.what = GET_SERVERINFO_ERR;
	          msg.getData().putInt("resultcode", GET_SERVERINFO_HTTP_TIMEOUT); 
	          mHandler.sendMessage(msg);
			}
		}
		
	}
	/**
	 * 获取到的url
	 * @param tag
	 */
	public void readUrl(String tag){//加载url
		OGSdkPub.writeFileLog(1," url_ip "+" ==============  "+tag);
		// Each known tag is copied from mapUrl into its matching OGSdkConstant field; unknown tags
		// stay only in mapUrl.
		if (tag.equals("login_url")) {
	            OGSdkConstant.loginUrl = (String) mapUrl.get("login_url");
	        } else if (tag.equals("reg_url")) {
	            OGSdkConstant.regUrl = (String) mapUrl.get("reg_url");
	        }else if(tag.equals("send_url")){
	        	OGSdkConstant.sendBackupUrl = (String) mapUrl.get("send_url");
	        }else if(tag.equals("bub_url")){
	        	OGSdkConstant.bubUrl = (String) mapUrl.get("bub_url");
	        }else if(tag.equals("sendBub_url")){
	        	OGSdkConstant.sendBubUrl = (String) mapUrl.get("sendBub_url");
	        	}else if(tag.equals("charge_url")){
	        		OGSdkConstant.chargeBackupUrl = (String) mapUrl.get("charge_url");
	        	}else if (tag.equals("changePassword_url")) {
	            OGSdkConstant.changePasswordBackupUrl = (String) mapUrl.get("changePassword_url");
	        }else if(tag.equals("payList_url")){
	        	OGSdkConstant.payListBackupUrl = (String) mapUrl.get("payList_url");
	        }else if(tag.equals("server_back_url")){//保存SDK 链接
	        	// This takes the value from stored preferences, not from mapUrl. resolveJson saves
	        	// a new value there before it calls readUrl.
	        	if(OGSdkPub.prefs != null && OGSdkPub.prefs.contains("server_back_url")){
	        		
		        	OGSdkConstant.serverBackUrl = OGSdkPub.prefs.getString("server_back_url", "");
		        	OGSDKUserConfig.url_ip = OGSdkConstant.serverBackUrl;
	        	}
	        }
		
		
		
	}
	
}
