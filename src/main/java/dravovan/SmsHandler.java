/*
 * Android Handler that forwards every message it receives to the OGSdkSmsCenter given at
 * construction, on the looper of the thread that created it.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.og.unite.sms.OGSdkSmsCenter;

public class SmsHandler extends Handler {
	
	final OGSdkSmsCenter smsCenter;

	public SmsHandler(OGSdkSmsCenter center) {
		smsCenter=center;
	}

	@Override
    public void handleMessage(Message msg) {
		smsCenter.handleMessage(msg);
	}
}
