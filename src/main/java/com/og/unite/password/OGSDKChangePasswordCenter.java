/*
 * Runs a password change against the account server for Android callers. Each public change method
 * records the calling Activity, answers 29 if a request is already pending, and otherwise posts a
 * Message to the handler built in the constructor, with the request fields in the Message's
 * bundle. handleMessage copies those fields into instance state and calls sendChangePassword. That
 * method builds a JSON body of request and device data, saves it in OGSdkUser, signs it and posts
 * it. The HTTP callbacks clear inProgress and give the listener a JSON string with result and tip;
 * on success the saved body is read back to store the account locally.
 */
package com.og.unite.password;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.main.OGSdkThran;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import dravovan.OGSdkConstant;
import dravovan.DownloadConfig;
import dravovan.BaseSdkHandler;
import dravovan.HttpPostTask;
import dravovan.ResultListener;
import dravovan.ChangePasswordHandler;
import dravovan.ChangePasswordTask;

import org.json.JSONException;
import org.json.JSONObject;

/**修改密码控制类
 * 
 *
 */
public class OGSDKChangePasswordCenter extends BaseSdkHandler implements ResultListener{
	
	/**
	 * Shared by getInstance, created on its first call and then reused, so its in-progress flag
	 * and listener are shared by every caller that goes through getInstance.
	 */
	private static OGSDKChangePasswordCenter instance = null;

    /**
     * 修改密码请求
     */
    private final int msgChangeRequest = 4001;

    /**
     * 修改密码请求(带验证信息)
     */
    private final int msgChangeRequestAlt = 4001;

    /**
     * 修改失败
     */
    private final int msgChangeFailed = 4002;
    /**
     * 当前请求的参数
     */
    private String passWord;
    /**
     * Together with passWord, these hold the request being handled; handleMessage overwrites them
     * from each message bundle and the static getters below read them.
     */
    private String newPassWord;
    private String userName;
    private String validateMess;

    /**
     * These static accessors take the instance explicitly and return what handleMessage last
     * stored; before any request they return null or 0.
     */
    public static String getPassWord(OGSDKChangePasswordCenter instance) {
        return instance.passWord;
    }

    public static String getNewPassWord(OGSDKChangePasswordCenter instance) {
        return instance.newPassWord;
    }

    public static String getUserName(OGSDKChangePasswordCenter instance) {
        return instance.userName;
    }

    public static String getValidateMess(OGSDKChangePasswordCenter instance) {
        return instance.validateMess;
    }
    
    /**
     * Copied from the bundle in handleMessage; a key the caller did not put reads as 0, so
     * changePassword ends up sending changeType 0 and authType 0.
     */
    private int changeType = 0;

    private int serverType = 0;
    
    /**
     * onReceive checks the saved copy of this value: 2 stores the account as a phone login,
     * anything else as a regular login.
     */
    private int authType = 0;

    public static int getChangeType(OGSDKChangePasswordCenter instance) {
        return instance.changeType;
    }

    public static int getServerType(OGSDKChangePasswordCenter instance) {
        return instance.serverType;
    }
    public static int getAuthType(OGSDKChangePasswordCenter instance) {
        return instance.authType;
    }

    /** Sends the change again, to the given (backup) URL. */
    public static void doChangePassword(OGSDKChangePasswordCenter instance, String userName, String passWord, String newPassWord,
            String validateMess, int changeType, int serverType, int authType, String url) {
        // Passing the backup URL makes sendChangePassword clear saveTimeOut, so a timeout on this
        // attempt reports result 4 rather than handing off again.
        instance.sendChangePassword(userName, passWord, newPassWord, validateMess, changeType, serverType, authType, url);
    }
    /**
     * True when the current request went to a URL other than changePasswordBackupUrl; onTimeOut
     * hands off to ChangePasswordTask only while it is true.
     */
    private boolean saveTimeOut;
    /** 发起 新的修改密码请求标识 */
    private boolean inProgress = false;
    /**
     * Parameter names for the POST, built on the first send: "info" pairs with the JSON body and
     * "sign" with its MD5, matching the order of the infos list.
     */
    private List signFields;
    /** 调用方Activity */
    private Activity activity;
    /**
     * Created in the constructor with msgChangeRequest as its request type and reused for every
     * post.
     */
    private HttpPostTask netTask;

    /** 监听类 */
    private OGSdkIChangePasswordCenter listener;
    /**
     * 处理多线程消息队列或者执行定时任务
     */
    private Handler handler;

    /**
     * Public, so instances besides the singleton can exist, each with its own handler, task and
     * in-progress flag.
     */
    public OGSDKChangePasswordCenter(){
    	handler = new ChangePasswordHandler(this);
    	netTask = new HttpPostTask(this,msgChangeRequest);
    }
    
    /** 单例模式 */
    public static OGSDKChangePasswordCenter getInstance(){
    	if(instance == null){
    		instance = new OGSDKChangePasswordCenter();
    	}
    	return instance;
    }
    
    /**
     * 修改密码
     *
     * @param act         调用此函的Activity
     * @param userName    用户名
     * @param passWord    密码
     * @param newPassWord 新密码
     * @param validateMess 验证码
     * @param authType 验证方式
     * @param changeType  密码类型
     * @param serverType 游戏类型
     * @param listener    监听类
     */
    public void changePasswordWithValidate(Activity act, String userName, String passWord, String newPassWord, String validateMess, int authType, int changeType, int serverType, OGSdkIChangePasswordCenter listener) {
    	// Stored before the busy check, so it is replaced even when the call is rejected with 29.
    	activity = act;
		// inProgress is cleared only in onError, onReceive, onTimeOut without hand-off, or when
		// building the body fails; until then all four change methods answer 29.
		if (!inProgress) {
			inProgress = true;
			
			this.listener = listener;
	        
	        Message msg = new Message();
	        // msgChangeRequestAlt has the same value as msgChangeRequest, so handleMessage runs
	        // the same case for this message.
	        msg.what = msgChangeRequestAlt;// 消息代码
	        msg.getData().putString("mUserName", userName);// 用户名
	        msg.getData().putString("mPassWord", passWord);// 密码
	        msg.getData().putString("mNewPassWord", newPassWord);// 新密码
	        msg.getData().putString("mValidateMess", validateMess);// 验证码
	        msg.getData().putInt("serverType", serverType);// 游戏类型
	        msg.getData().putInt("changeType", changeType);// 密码类型
	        msg.getData().putInt("authType", authType);// 验证方式
	        handler.sendMessage(msg);
		} else {
			// The busy reply goes to the listener saved by the pending request, not to the one
			// passed in this call.
			this.listener.onChangeResult(buildResultJson(29, "上次操作未完成"));
		}
		
    }
    
    /**
     * 已登录状态下修改密码
     *
     * @param act         调用此函的Activity
     * @param userName    用户名
     * @param passWord    密码
     * @param newPassWord 新密码
     * @param serverType 游戏类型
     * @param listener    监听类
     */
    public void changePassword(Activity act, String userName, String passWord,
            String newPassWord,int serverType, OGSdkIChangePasswordCenter listener) {
		
    	activity = act;
		if (!inProgress) {
			inProgress = true;
			
			this.listener = listener;
	        
	        Message msg = new Message();
	        // No changeType, authType or validateMess keys are put, so handleMessage reads 0, 0
	        // and null for them.
	        msg.what = msgChangeRequest;// 消息代码
	        msg.getData().putString("mUserName", userName);// 用户名
	        msg.getData().putString("mPassWord", passWord);// 密码
	        msg.getData().putString("mNewPassWord", newPassWord);// 新密码
	        msg.getData().putInt("serverType", serverType);// 游戏类型
	        handler.sendMessage(msg);
		} else {
			this.listener.onChangeResult(buildResultJson(29, "上次操作未完成"));
		}
    }
    
    /**
     * 手机号码修改密码方式
     *
     * @param act         调用此函的Activity
     * @param userName    用户名
     * @param newPassWord 新密码
     * @param validateMess 验证码
     * @param serverType 游戏类型
     * @param listener    监听类
     */
    public void changePasswordByPhone(Activity act, String userName, String newPassWord, String validateMess,
    		int serverType, OGSdkIChangePasswordCenter listener) {
    	
    	activity = act;
		if (!inProgress) {
			inProgress = true;
			
			this.listener = listener;
	        
	        Message msg = new Message();
	        // No password is put, so passWord becomes null and org.json's put leaves the
	        // "password" key out of the body; changeType 2 marks this path.
	        msg.what = msgChangeRequest;// 消息代码
	        msg.getData().putString("mUserName", userName);// 用户名
	        msg.getData().putString("mNewPassWord", newPassWord);// 新密码
	        msg.getData().putString("mValidateMess", validateMess);// 验证码
	        msg.getData().putInt("serverType", serverType);// 游戏类型
	        msg.getData().putInt("changeType", 2);// 密码类型
	        handler.sendMessage(msg);
		} else {
			this.listener.onChangeResult(buildResultJson(29, "上次操作未完成"));
		}
    }
    
    /**
     * userID修改密码方式
     *
     * @param act         调用此函的Activity
     * @param userName    用户名
     * @param passWord    密码
     * @param newPassWord 新密码
     * @param serverType 游戏类型
     * @param listener    监听类
     */
    public void changePasswordByUserId(Activity act, String userName, String passWord,
            String newPassWord,int serverType, OGSdkIChangePasswordCenter listener) {
		
    	activity = act;
		if (!inProgress) {
			inProgress = true;
			
			this.listener = listener;
	        
	        Message msg = new Message();
	        msg.what = msgChangeRequest;// 消息代码
	        msg.getData().putString("mUserName", userName);// 用户名
	        msg.getData().putString("mPassWord", passWord);// 密码
	        msg.getData().putString("mNewPassWord", newPassWord);// 新密码
	        msg.getData().putInt("serverType", serverType);// 游戏类型
	        // Same fields as changePassword but with changeType 0 put explicitly; authType still
	        // reads as 0.
	        msg.getData().putInt("changeType", 0);// 密码类型
	        handler.sendMessage(msg);
		} else {
			this.listener.onChangeResult(buildResultJson(29, "上次操作未完成"));
		}
    }
    
    /**
     * 创建回调返回给客户的json串
     *
     * @param result
     * @param tip
     * @return
     */
    private String buildResultJson(int result, String tip) {
        // If a put fails, a msgChangeFailed message with code 2 is queued and the possibly
        // incomplete JSON is still returned.
        JSONObject json = new JSONObject();
        Message msg;
        try {
            json.put("result", result);
            json.put("tip", tip);
        } catch (Exception e) {
            msg = new Message();
            msg.what = msgChangeFailed;// 消息代码
            msg.getData().putInt("resultcode", 2);// 错误码
            handler.sendMessage(msg);
        }
        return json.toString();

    }
    /**
     * 处理msg消息
     *
     * @param msg
     */
    @Override
    public void handleMessage(Message msg) {
    	OGSdkPub.writeFileLog(1,"OGSDKChangePasswordCenter[handleMessage]" + "msg = "+msg.what);
        // Both request codes share the value 4001, so this one case serves every change method.
        switch (msg.what) {
        case msgChangeRequest: {
        	
        	userName = msg.getData().getString("mUserName");
        	passWord = msg.getData().getString("mPassWord");
        	newPassWord = msg.getData().getString("mNewPassWord");
        	// Every field is reread for each message, so values from an earlier request are not
        	// carried over; absent keys become null or 0.
        	validateMess = msg.getData().getString("mValidateMess");
        	changeType = msg.getData().getInt("changeType");
            serverType = msg.getData().getInt("serverType");
            authType = msg.getData().getInt("authType");
            
           	// Every request starts at changePasswordUrl; sendChangePassword sets saveTimeOut
           	// unless that equals the backup URL.
           	sendChangePassword(userName,passWord,newPassWord,validateMess,changeType,serverType,authType,OGSdkConstant.changePasswordUrl);
            
            }
            break;
            
        case msgChangeFailed: {
        	// Reports the code carried by the message, which buildResultJson sets to 2.
        	int resultcode = msg.getData().getInt("resultcode");
        	listener.onChangeResult(buildResultJson(resultcode, "修改失败"));
            }
            
            break;
        default:
            break;
        }
    }
    /*****
     * userName:账号 pass:密码 validateMess :验证码参数 changeType：密码类型
     * serverType：游戏类型 url：请求连接
     */
    private void sendChangePassword(String userName,String passWord,String newPassWord,final String validateMess,final int changeType,int serverType,int authType,final String url) {
        // Example, when the two URLs differ: the first send to changePasswordUrl sets saveTimeOut
        // to true, and the send through doChangePassword with the backup URL sets it to false.
        if (OGSdkConstant.changePasswordBackupUrl.equals(url)) {
            saveTimeOut = false;
        } else {
            saveTimeOut = true;
        }
        OGSdkPub.writeFileLog(1,"[OGSDKChangePasswordCenter].changePassword...userName ==" + userName);
        
        List infos = new ArrayList();
        JSONObject json = new JSONObject();
        
        OGSdkUser user= OGSdkUser.getInstance();
        
        try {
            json.put("appId", DownloadConfig.getInstance().getVersionName());// 应用编号
            json.put("username", userName);// 用户名
            json.put("newPassword", newPassWord);// 新密码
            json.put("password", passWord);// 密码
            json.put("serverType", serverType);
            json.put("authType", authType);// 验证方式
            json.put("changeType", changeType);// 密码类型
            json.put("validateMess", validateMess);// 验证码参数
            json.put("secureId", DownloadConfig.getInstance().getTitle());// 安全ID
            json.put("imei", OGSdkPub.getImei(activity));// IMEI
            json.put("imsi", OGSdkPub.getImsi(activity));// IMSI
            json.put("phone", OGSdkPub.getPhoneNumber(activity));// 手机号
            json.put("smsCenter", "");// 短信息中心
            json.put("iccid", OGSdkPub.getIccid(activity));// ICCID
            json.put("packageId", OGSdkPub.getPackageName(activity));// packageId
            json.put("versionName", OGSdkPub.getVersionName(activity));//android_version_name
            json.put("versionCode", OGSdkPub.getVersionName(activity));//android_version_code
            json.put("mac", OGSdkPub.getUniqueID(3));// mac地址
			json.put("sessionid", user.getmSessionID());// 会话ID
			json.put("appname",DownloadConfig.getInstance().getUpdateMessage());
            json.put("language", OGSdkPub.getLanguage(activity));//语言
            json.put("phonetype", OGSdkPub.getModel());//手机型号
            json.put("phonepixel", OGSdkPub.getScreenSize(activity));//分辨率
            json.put("phonesystem", OGSdkPub.getPlatformName());//平台系统
            json.put("systemversion", OGSdkPub.getOsVersion());//系统版本
            json.put("phoneuuid", OGSdkPub.getDeviceUuid(activity));//设备唯一标识
            
            // 日志中不写入密码、验证码和会话ID
            JSONObject logJson = new JSONObject(json.toString());
            // The log copy is parsed from the body's string form, so removing keys here leaves the
            // body that is sent and saved unchanged.
            logJson.remove("password");
            logJson.remove("newPassword");
            logJson.remove("validateMess");
            logJson.remove("sessionid");
            OGSdkPub.writeFileLog(1, "[changePassword].js = "+ logJson.toString());

            /* 保存请求参数，成功返回后用于保存账号 */
            OGSdkUser.getInstance().setloginInfo(json.toString());
            
            
        } catch (Exception e) {
            // Any failure while building the body ends the request here with result 27 and clears
            // inProgress, so a new change can start.
            OGSdkPub.writeFileLog(1, "[changePassword].createJson.err = "+ e.toString());
            inProgress = false;
            listener.onChangeResult(buildResultJson(27, "参数错误"));
            e.printStackTrace();
            return;
        }
        // infos holds two values in the order of signFields: the JSON body first, then its
        // signature.
        infos.add(json.toString());
        // 请求参数名
        if (signFields == null) {
            signFields = new ArrayList();
            signFields.add("info");
            signFields.add("sign");
        }
        try {
            // The signature is the MD5 of the body's UTF-8 bytes with the APK name from
            // DownloadConfig appended, so any change to the body changes the sign value.
            infos.add(OGSdkPub.md5Hex((json.toString() + DownloadConfig.getInstance().getApkName())
                    .getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            infos.clear();
            inProgress = false;
            OGSdkPub.writeFileLog(1, "[changePassword]MD5.createJson.err = "+ e.toString());
            listener.onChangeResult(buildResultJson(27, "参数错误"));
            return;
        }
        
        if (netTask == null) {
            netTask = new HttpPostTask(this, msgChangeRequestAlt);
        }
        // Both timeouts are 15000 ms; the outcome comes back through onError, onReceive or
        // onTimeOut.
        netTask.postData(activity, url, null, signFields, infos, 15 * 1000, 15 * 1000);
    }
    
    /** 请求出错回调 */
    @Override
    public void onError(int httpType, int errorCode) {
        // The busy flag is cleared before the listener runs, so the listener can start another
        // change from this callback.
        inProgress = false;
        listener.onChangeResult(buildResultJson(errorCode, "修改密码失败"));
        OGSdkPub.writeFileLog(1,"[OGSDKChangePasswordCenter ].onError...errorCode ==" + errorCode);
    }

    @Override
    public void onReceive(int httpType, String info) {
        inProgress = false;
        OGSdkPub.getMCode();
        OGSdkPub.getBCode();
        try {
            // A response that is not JSON, or that lacks an integer result, lands in the catch and
            // is reported as result 2.
            JSONObject info_json = new JSONObject(info);
			if (info_json.getInt("result") == 0) {

				// 取出请求时保存的参数
				JSONObject json_userinfo = new JSONObject(OGSdkUser
						.getInstance().getloginInfo());
				// authType 2 saves and broadcasts as type 3, anything else as type 1; decrypt
				// gives an empty string for any value it cannot decode.
				if (json_userinfo.getInt("authType") == 2) {
					OGSdkPub.savePhoneLogin(decrypt(json_userinfo
							.getString("username")), decrypt(json_userinfo
							.getString("newPassword")), 3);
					OGSdkPub.sendAccountBroadcast(3);
				} else {
					OGSdkPub.saveOgLogin(decrypt(json_userinfo
							.getString("username")), decrypt(json_userinfo
							.getString("newPassword")), 1);
					OGSdkPub.sendAccountBroadcast(1);
				}
			}
        	
            // Each known server code adds a fixed tip to the server's own JSON, which is passed on
            // with any other fields it carries; unknown codes get a generic failure tip.
            switch (info_json.getInt("result")) {
            
            case 0: {
                // 密码修改成功
                info_json.put("tip", "密码修改成功");
                listener.onChangeResult(info_json.toString());
            }
                break;
            case 4: // 发送的参数有错误的项
            {
                
                info_json.put("tip", "参数错误");
                listener.onChangeResult(info_json.toString());
            }
                break;
            case 2: // 验证码错误
                
                info_json.put("tip", "验证码错误");
                listener.onChangeResult(info_json.toString());
                break;
            case 5: // 旧密码错误
                
                info_json.put("tip", "旧密码错误");
                listener.onChangeResult(info_json.toString());
                break;
            case 7: // 新密码为空
                
                info_json.put("tip", "新密码为空");
                listener.onChangeResult(info_json.toString());
                break;
            case 9: // 更新数据库失败
                
                info_json.put("tip", "更新数据库失败");
                listener.onChangeResult(info_json.toString());
                break;
            default:
                info_json.put("tip", "密码修改失败");
                listener.onChangeResult(info_json.toString());
                break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onChangeResult(buildResultJson(2, "修改失败"));
        }
        OGSdkPub.writeFileLog(1,"[OGSDKChangePasswordCenter ].onReceive...msg ==" + info);
    }

    
    @Override
    public void onTimeOut(int httpType) {
    	OGSdkPub.writeFileLog(1,"passWord ontimeOut ====================================" +
    			" saveTimeOut_changePassword =  " + saveTimeOut + "OGSdkConstant.changePasswordBackupUrl = " + OGSdkConstant.changePasswordBackupUrl  +
    			" = length = " + OGSdkConstant.changePasswordBackupUrl.length());
    	
    	// Hands off only when the request did not go to the backup URL and a backup URL is set,
    	// and inProgress stays set during the hand-off. Example: a timeout on changePasswordUrl
    	// with a nonempty backup URL queues ChangePasswordTask, while a timeout on the backup URL
    	// reports 4.
    	if (saveTimeOut && OGSdkConstant.changePasswordBackupUrl.length() > 0) {
    		OGSdkThran.mApp.runOnUiThread(new ChangePasswordTask(this));
            
        } else {
            inProgress = false;
            listener.onChangeResult(buildResultJson(4, "网络超时"));
        }
    }
    
    
    /**
	 * 解密过程
	 * @param result 需要解密的字符串
	 * @return 解密后的字符串，失败返回""
	 */
	private String decrypt(String result)
	{

		// The fixed 8-byte key and IV are used for DES in CBC mode without padding, so the decoded
		// input must be a multiple of 8 bytes, or doFinal throws and an empty string is returned.
		final byte[] IV = new byte[]
		{ 0, 0, 0, 0, 0, 0, 0, 0 };

		final byte[] PWD_CHAR = new byte[]
		{ 0, 0, 0, 0, 0, 0, 0, 0 };
		String str = "";
		String resultStr = "";
		try
		{
			// Empty input skips decoding and gives an empty string; null input throws inside the
			// try and also gives an empty string.
			if (!result.equalsIgnoreCase(""))
			{

				byte[] base64 = Base64.decode(result.getBytes(), Base64.NO_WRAP);

				DESKeySpec keySpec = new DESKeySpec(PWD_CHAR);
				SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
				SecretKey key = keyFactory.generateSecret(keySpec);
				IvParameterSpec iv = new IvParameterSpec(IV);

				Cipher decryptCipher = Cipher.getInstance("DES/CBC/NoPadding");
				decryptCipher.init(Cipher.DECRYPT_MODE, key, iv);
				byte[] decryptData = null;
				decryptData = decryptCipher.doFinal(base64);
				if (null != decryptData)
				{
					str = new String(decryptData, "utf-8");
				}

			}

		}
		catch (Exception ex)
		{
			return resultStr;
		}
		// trim drops leading and trailing characters up to the space character, zero bytes filling
		// the last block included.
		resultStr = str.trim();
		return resultStr;
	}
}
