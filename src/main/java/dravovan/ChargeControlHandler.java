/*
 * Relays each message this handler receives to the charge control object given at construction,
 * logging the message's what code before passing it on.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

public class ChargeControlHandler extends Handler {
	final OGSdkChargeControl control;

	public ChargeControlHandler(OGSdkChargeControl control) {
		this.control = control;
	}

	public void handleMessage(Message msg) {
		OGSdkPub.writeFileLog(1, "[mHandler]msg = " + msg.what);
		this.control.handleMessage(msg);
	}
};
