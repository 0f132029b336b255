/*
 * Requests an SMS verification code for a phone number and reports the outcome to an OGSdkIdentify
 * callback as a JSON string with "result" and "tip" keys. getIdentify stores the number, callback
 * and activity in fields, then posts a message with code 7000. handleMessage turns that code into
 * requestIdentify, which signs a JSON body and posts it through HttpPostTask with this object as
 * its listener. onReceive maps the server's result fields to a tip, while local failures, onError
 * and onTimeOut post code 7001 with a result code that handleMessage forwards to the callback. The
 * callback field must be set by getIdentify before any of these paths runs.
 */
package com.og.unite.identify;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import dravovan.OGSdkConstant;
import dravovan.DownloadConfig;
import dravovan.BaseSdkHandler;
import dravovan.IdentifyCenterHandler;
import dravovan.HttpPostTask;
import dravovan.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OGSdkIdentifyCenter extends BaseSdkHandler implements ResultListener
{
  /**
   * Form field names for the POST, created once on the first request and reused; their order
   * matches the values added to httpParams, sign first and info second.
   */
  private List paramNames;
  private String phoneNum = "";
  private String lastMessage = "";
  private OGSdkIdentify identifyListener;
  private Activity activity;
  private static OGSdkIdentifyCenter instance;
  private Handler handler = new IdentifyCenterHandler(this);

  /**
   * Builds a 10-character string one digit at a time; Math.random()*9+1 lies in [1,10), so the int
   * cast gives 1..9 and the result never contains 0, e.g. a random value of 0.5 gives 5.5 and the
   * digit 5.
   */
  private String generateRandomDigits() {
    String digits = "";
    for (int i = 0; i < 10; i++) {
      digits = new StringBuilder(String.valueOf(digits)).append(String.valueOf((int)(Math.random() * 9.0D + 1.0D))).toString();
    }
    return digits;
  }

  /**
   * Wraps a result code and tip into the JSON text handed to the callback; if put fails, it still
   * returns whatever the object holds and also posts code 7001 with result code 7002.
   */
  private String buildResultJson(String resultCode, String errorMessage)
  {
    JSONObject jsonResult = new JSONObject();
    try {
      jsonResult.put("result", resultCode);
      jsonResult.put("tip", errorMessage);
    } catch (Exception jsonException) {
      OGSdkPub.writeFileLog(1, " wwwww onReceive Identify  errrrrrrrrrrrrrrr6666============================ " + resultCode);
      Message errorMsg = new Message();
      errorMsg.what = 7001;
      errorMsg.getData().putString("resultcode", "7002");
      this.handler.sendMessage(errorMsg);
    }
    return jsonResult.toString();
  }

  /**
   * Runs on code 7000: assembles the request body from the stored phone number, the device key and
   * the two type values, signs it and posts it, or reports a result code through code 7001 and
   * stops.
   */
  private void requestIdentify(int identifyType, int serverType) {
    List httpParams = new ArrayList();
    JSONObject requestParams = new JSONObject();
    String contextInfo = "";
    try {
      requestParams.put("key", OGSdkPub.getDeviceUuid(this.activity));
      requestParams.put("mobile", this.phoneNum);
      requestParams.put("mrType", identifyType);
      requestParams.put("serverType", serverType);
      // without a unique device id, a stored random id (created once) is sent as "mac"
      if (OGSdkPub.getUniqueID(9).equalsIgnoreCase("")) {
        // The random id is kept through DownloadConfig.setDownloadUrl, so later requests on this
        // device read back the same value instead of making a new one.
        if (DownloadConfig.getInstance().getDownloadUrl().equalsIgnoreCase("")) {
          contextInfo = generateRandomDigits();
          DownloadConfig.getInstance().setDownloadUrl(contextInfo);
          requestParams.put("mac", contextInfo);
        }
        else {
          requestParams.put("mac", DownloadConfig.getInstance().getDownloadUrl());
        }
      }
      else
        requestParams.put("mac", OGSdkPub.getUniqueID(9));
    } catch (Exception jsonException) {
      httpParams.clear();
      Message errorMsg = new Message();
      errorMsg.what = 7001;
      OGSdkPub.writeFileLog(1, " wwwww onReceive Identify  errrrrrrrrrrrrrrr777777============================ ");
      errorMsg.getData().putString("resultcode", "7002");
      this.handler.sendMessage(errorMsg);
      return;
    }
    try {
      // The signature is the MD5 hex of the JSON text followed by OGSdkPub.extraInfo, taken over
      // UTF-8 bytes; the same unchanged requestParams is sent as info, so its text matches what
      // was signed.
      contextInfo = new StringBuilder(String.valueOf(requestParams.toString())).append(OGSdkPub.extraInfo).toString();
      httpParams.add(OGSdkPub.md5Hex(contextInfo.getBytes("UTF-8")));
    } catch (UnsupportedEncodingException errorEncoding) { httpParams.clear();
      Message errorMsg = new Message();
      OGSdkPub.writeFileLog(1, " wwwww onReceive Identify  errrrrrrrrrrrrrrr888============================ ");
      errorMsg.what = 7001;
      errorMsg.getData().putString("resultcode", "7003");
      this.handler.sendMessage(errorMsg);
      return;
    }
    httpParams.add(requestParams.toString());
    if (this.paramNames == null) {
      this.paramNames = new ArrayList();
      this.paramNames.add("sign");
      this.paramNames.add("info");
    }
    OGSdkPub.writeFileLog(1, " URL  ==============  " + OGSdkConstant.identifyUrl + " leght == " + OGSdkConstant.identifyUrl.length());

    // A URL of five characters or fewer is treated as unset: no request is sent and result code
    // 7004 goes back through code 7001.
    if (OGSdkConstant.identifyUrl.length() > 5) {
      // The reply comes back to this object through onReceive, onError or onTimeOut; 7000 is the
      // id given to the task.
      new HttpPostTask(this, 7000).postData(this.activity, OGSdkConstant.identifyUrl, null, this.paramNames, httpParams, 15000, 15000);
    } else {
      Message errorMsg = new Message();
      errorMsg.what = 7001;
      OGSdkPub.writeFileLog(1, " wwwww onReceive Identify  errrrrrrrrrrrrrrr99999============================ ");
      errorMsg.getData().putString("resultcode", "7004");
      this.handler.sendMessage(errorMsg);
    }
  }

  /**
   * Creates the shared instance on the first call; all later callers get the same object and so
   * share its callback, activity and phone number fields.
   */
  public static OGSdkIdentifyCenter getInstance() {
    if (instance == null) {
      instance = new OGSdkIdentifyCenter();
    }
    return instance;
  }

  /**
   * Only records state and posts code 7000; the request itself is built later in handleMessage, so
   * a second call before that runs replaces the number and callback the first request will use.
   */
  public void getIdentify(String mobile, int identifyType, int serverType, OGSdkIdentify identifyCallback) {
    this.activity = OGSdkThran.mApp;
    this.identifyListener = identifyCallback;
    this.phoneNum = mobile;
    Message identifyMsg = new Message();
    identifyMsg.what = 7000;
    Bundle identifyData = new Bundle();
    identifyData.putInt("type", identifyType);
    identifyData.putInt("serverType", serverType);
    identifyMsg.setData(identifyData);
    this.handler.sendMessage(identifyMsg);
  }

  /**
   * Code 7001 turns the bundled result code into a JSON with a fixed failure tip for the callback;
   * code 7000 starts the request with the type and serverType from the bundle; other codes are
   * ignored.
   */
  public void handleMessage(Message msg)
  {
    OGSdkPub.writeFileLog(1, " identify ============================ " + msg.what);
    switch (msg.what) {
    case 7001:
      String errorCode = msg.getData().getString("resultcode");
      OGSdkPub.logWithClass(2, "ogdev", OGSdkIdentifyCenter.class, new StringBuilder("GET_IDENT_ERR-->code = ").append(errorCode).toString());
      this.identifyListener.onIdentifyResult(buildResultJson(errorCode, "获取验证码失败"));
      break;
    case 7000:
      requestIdentify(msg.getData().getInt("type"), msg.getData().getInt("serverType"));
      break;
    default:
      break;
    }
  }

  public void onError(int errorCode, int errorId)
  {
    Message errorMsg = new Message();
    errorMsg.what = 7001;
    OGSdkPub.writeFileLog(1, " wwwww onReceive Identify  errrrrrrrrrrrrrrr1============================ " + errorId);
    errorMsg.getData().putString("resultcode", "7005");
    this.handler.sendMessage(errorMsg);
  }

  /**
   * Reads result, mrLimit and mrLimitType, and a missing key throws before any tip is chosen. Tips
   * are picked in order: result 0, then 2 or 13, 8, 9, and only then the limit type. So result 2
   * with mrLimitType 1 gets the already-registered tip, while result 5 with mrLimitType 1 gets the
   * device-limit tip.
   */
  public void onReceive(int receiveId, String resultData)
  {
    OGSdkPub.writeFileLog(1, " onReceive Identify  msg============================ " + resultData);
    try
    {
      JSONObject resultJson = new JSONObject(resultData);
      int resultStatus = resultJson.getInt("result");
      int identifyLimit = resultJson.getInt("mrLimit");
      int limitType = resultJson.getInt("mrLimitType");

      OGSdkPub.logWithClass(2, "ogdev", OGSdkIdentifyCenter.class, "onReceive--> mrLimit = " + identifyLimit + " mrLimitType = " + limitType + " result = " + resultStatus);
      if (resultStatus == 0) {
        resultJson.put("tip", "");
        this.identifyListener.onIdentifyResult(resultJson.toString());
      } else if ((resultStatus == 2) || (resultStatus == 13)) {
        resultJson.put("tip", "该手机号已注册，请重新输入");
        this.identifyListener.onIdentifyResult(resultJson.toString());
      } else if (resultStatus == 8) {
        resultJson.put("tip", "该手机号已绑定其他账号");
        this.identifyListener.onIdentifyResult(resultJson.toString());
      } else if (resultStatus == 9) {
        resultJson.put("tip", "未查询到对应账号");
        this.identifyListener.onIdentifyResult(resultJson.toString());
      } else if (limitType == 2) {
        resultJson.put("tip", "该号码获取次数已达上限");
        this.identifyListener.onIdentifyResult(resultJson.toString());
      } else if (limitType == 1) {
        resultJson.put("tip", "该设备获取次数已达上限");
        this.identifyListener.onIdentifyResult(resultJson.toString());
      } else {
        resultJson.put("tip", "获取验证码失败，请重新尝试");
        this.identifyListener.onIdentifyResult(resultJson.toString());
      }
    }
    catch (JSONException jsonException) {
      jsonException.printStackTrace();
      // Fallback when a key was missing or the text was not JSON: a parseable reply is passed on
      // with a generic retry tip, and only unparseable text becomes result code 7002.
      try {
        JSONObject resultJson = new JSONObject(resultData);
        resultJson.put("tip", "获取验证码失败，请重新尝试");
        this.identifyListener.onIdentifyResult(resultJson.toString());
      } catch (JSONException errorJson) {
        errorJson.printStackTrace();
        Message errorMsg = new Message();
        errorMsg.what = 7001;
        errorMsg.getData().putString("resultcode", "7002");
        this.handler.sendMessage(errorMsg);
      }
    }
  }

  /**
   * Timeouts and transport errors differ only in the result code sent: 7006 here, 7005 in onError.
   */
  public void onTimeOut(int timeout)
  {
    Message errorMsg = new Message();
    errorMsg.what = 7001;
    OGSdkPub.writeFileLog(1, " wwwww onReceive Identify  errrrrrrrrrrrrrrr2============================ " + timeout);
    errorMsg.getData().putString("resultcode", "7006");
    this.handler.sendMessage(errorMsg);
  }
}
