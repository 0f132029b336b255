/*
 * Sends one SMS from a background task and routes the sent-status broadcast to the third object's
 * handler. It builds a SENT_SMS_ACTION pending intent and registers a shared OGSMSReceiver set up
 * with this task's slot and flag. It then sends either a binary data message or text parts.
 */
package dravovan;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

import com.og.unite.charge.third.SendSMSThird;
import com.og.unite.common.OGSMSReceiver;
import com.og.unite.common.OGSdkPub;

import java.util.List;

public class SendSmsRunnable implements Runnable {
	final SendSMSThird third;

	private final int slot;
	private final boolean receiverFlag;
	private final boolean dataMode;
	private final String destination;
	private final String content;

    public SendSmsRunnable(SendSMSThird third, int slot,
			boolean receiverFlag, boolean dataMode, String destination,
			String content) {
		this.third = third;
		this.slot = slot;
		this.receiverFlag = receiverFlag;
		this.dataMode = dataMode;
		this.destination = destination;
		this.content = content;
	}
	@Override
	public void run() {
		Intent sentIntent = new Intent("SENT_SMS_ACTION");

		PendingIntent sentPI = PendingIntent.getBroadcast(SendSMSThird.getActivity(third),
				0, sentIntent, 0);

		// The receiver is made once per third object and wired to its handler; on later runs that
		// same receiver is unregistered first, then registered again below with the new slot and
		// flag.
		if (SendSMSThird.getReceiver(third) == null) {
			SendSMSThird.setReceiver(third, new OGSMSReceiver());
			SendSMSThird.getReceiver(third).handler = SendSMSThird.getHandler(third);
		} else {
			SendSMSThird.getActivity(third).getApplicationContext().unregisterReceiver(SendSMSThird.getReceiver(third));
		}
		SendSMSThird.getReceiver(third).setSmsType(slot);
		SendSMSThird.getReceiver(third).setLoggedIn(receiverFlag);
		SendSMSThird.getActivity(third).getApplicationContext()
				.registerReceiver(SendSMSThird.getReceiver(third), new IntentFilter("SENT_SMS_ACTION"));

		SmsManager smsMgr = SmsManager.getDefault();
		if (dataMode) {
			// In data mode, content is a hex string converted to bytes and sent to port
			// third.sendDataType.
			smsMgr.sendDataMessage(destination, null, third.sendDataType,
					third.hexToBytes(content), sentPI, null);
		} else {
			// divideMessage splits long text into parts that each fit one SMS; every part reuses
			// the same pending intent, so one sent broadcast may arrive per part.
			List<String> messages = smsMgr.divideMessage(content);
			for (final String text : messages) {
				OGSdkPub.writeFileLog(1, "text=" + text);
				OGSdkPub.writeFileLog(1, "phone=" + destination);
				OGSdkPub.writeFileLog(1, "sendData=" + third.sendDataType);
				OGSdkPub.writeFileLog(1,
						"mmpj      =============== " + dataMode + " content == "
								+ third.hexToBytes(content));
					smsMgr.sendTextMessage(destination, null, text, sentPI, null);
										
			}

		}
	}

}
