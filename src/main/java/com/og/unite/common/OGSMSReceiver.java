/*
 * Receives the broadcast that reports an SMS send result and turns it into follow-up work and
 * Handler messages. onReceive acts only on the "SENT_SMS_ACTION" action and passes getResultCode()
 * to handleSendResult; a null intent, a null action or any other action is only logged. The caller
 * must set handler, smsType and loggedIn before the broadcast arrives, because handleSendResult
 * branches on all three. Every Handler message is skipped when handler is null.
 */
package com.og.unite.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.og.unite.charge.third.SendSMSThird;
import com.og.unite.main.OGSdkThran;

import dravovan.OGSdkConstant;
import dravovan.ThirdPartyFactory;
import dravovan.ThranSdkBase;

/** 
* @ClassName: OGSMSReceiver 
* @Description: 通用短信发送结果广播
 */
public class OGSMSReceiver extends BroadcastReceiver {
	public Handler handler = null;
	public int sendResultCode = -1;
	/**
	 * Defaults to 0. With that value a successful send contacts the server and still posts 510003.
	 */
	public int smsType = 0;
	public boolean loggedIn = false;

	@Override
	public void onReceive(Context context, Intent _intent) {
		if (_intent == null) {
			OGSdkPub.writeFileLog(1,"onReceive _intent  null ");
		} else if (_intent.getAction() == null) {
			OGSdkPub.writeFileLog(1, "onReceive _intent.getAction() null ");
		} else if (_intent.getAction().equals("SENT_SMS_ACTION")) {
			int code = getResultCode();
			OGSdkPub.writeFileLog(1,"createSendSMS   code= " + code);
			handleSendResult(code);
		} else {
			OGSdkPub.writeFileLog(1,"onReceive _intent.getAction() = "
							+ _intent.getAction());
		}
	}

	/**
	 * @Title: handleSendResult
	 * @Description: 处理短信发送结果
	 * @param code 广播结果码
	 */
	private void handleSendResult(int code)
	{		
		// The returned instance is not used here. The next line reads SendSMSThird's static
		// sendStatus for the log.
		SendSMSThird.getInstance();
		OGSdkPub.writeFileLog(1, "sendSmsResult ===================================== " + code + SendSMSThird.sendStatus);
		switch(code){
		case (Activity.RESULT_OK): {
			OGSdkPub.writeFileLog(1, "sms_type ========================== " + getSmsType());
			OGSdkPub.writeFileLog(1, "sms_type ========================== " + getSmsType()+" islogin === "+isLoggedIn());

			// Example: smsType 3 with loggedIn true posts only message 9003 with smsResult 0 and
			// skips the server step. smsType 3 with loggedIn false takes the else branch instead.
			if ((getSmsType() == 3) && (isLoggedIn())) {
				if (this.handler != null) {
					Message msgtemp = new Message();
					msgtemp.what = 9003;
					msgtemp.getData().putInt("smsResult", 0);
					this.handler.sendMessage(msgtemp);
				}
			} else {
				// XXruo is called through the factory only when the cached "sendsms" object's
				// class name is exactly SendSMSThirdUP, so subclasses do not match. In every other
				// case, including an empty cache, SendSMSThird posts to OGSdkConstant.sendUrl.
				ThranSdkBase thirdsend = (ThranSdkBase) ThirdPartyFactory.instanceCache.get("sendsms");
				if(null != thirdsend){
					if(thirdsend.getClass().getName().equals("com.og.unite.charge.third.SendSMSThirdUP")){
						OGSdkPub.writeFileLog(1, "SendSMSThird给新后的XXruo() ========================== ");
						ThirdPartyFactory.getThirdInstance(OGSdkThran.mApp, "sendsms").XXruo();
					}else{
						SendSMSThird.getInstance().sendPostRequest(OGSdkConstant.sendUrl);
					}
				}else{
					SendSMSThird.getInstance().sendPostRequest(OGSdkConstant.sendUrl);
				}
					
				// After a successful send, smsType 1 gets no Handler message. Every other type
				// reaching this branch gets 510003 with smsResult 0.
				if (getSmsType() != 1) {
					if (this.handler != null) {
						Message msgtemp = new Message();
						msgtemp.what = 510003;
						msgtemp.getData().putInt("smsResult", 0);
						this.handler.sendMessage(msgtemp);
					}
				}
			}
			break;
		}
		default: {
			// Every non-OK result code lands here. Type 3 gets no message on failure, so smsResult
			// 1 is posted only for the other types.
			if (getSmsType() != 3) {
				if (this.handler != null) {
					Message msgtemp = new Message();
					msgtemp.what = 510003;
					msgtemp.getData().putInt("smsResult", 1);
					this.handler.sendMessage(msgtemp);
				}
			}

			break;
		}
		}
		OGSdkPub.writeFileLog(1,
				"sendSmsResult code ==" + code + "///" + "(mhandler != null) ==" + (this.handler != null));
		
	}
	
	public void setSmsType(int smsType) {
		this.smsType = smsType;
	}

	public void setLoggedIn(boolean isLogin) {
		this.loggedIn = isLogin;
	}
	

	public boolean isLoggedIn() {
		return this.loggedIn;
	}

	public int getSmsType() {
		return this.smsType;
	}
}
