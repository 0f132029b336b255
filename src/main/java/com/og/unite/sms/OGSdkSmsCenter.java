package com.og.unite.sms;

import android.os.Message;

import com.og.unite.common.OGSdkPub;

/**
 * The SDK's SMS centre: SmsHandler hands it its messages. Nothing in the SDK creates it or sends
 * it a message, so it only logs what it is given.
 */
public class OGSdkSmsCenter {
	public void handleMessage(Message msg) {
		// The message is only logged, and nothing else is done.
		OGSdkPub.writeFileLog(1, "[OGSdkSmsCenter] message " + msg.what);
	}
}
