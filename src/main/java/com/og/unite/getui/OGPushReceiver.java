/*
 * Handles push SDK broadcasts by reading the int "action" extra and branching on it. Action 10001
 * sends a receipt back through PushManager, using the task and message ids from the broadcast, and
 * logs the payload as text. Action 10002 reads the client id. Any other action is ignored.
 */
package com.og.unite.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;

/**
 * 继承 BroadcastReceiver, 处理个推透传消息和ClientID
 */
public class OGPushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

		// A missing "action" key yields 0 from Bundle.getInt, which falls to the default branch.
		switch (bundle.getInt("action")) {

		case 10001:
			// 获取透传（payload）数据
			byte[] payload = bundle.getByteArray("payload");
			String messageid = bundle.getString("messageid");
			String taskid = bundle.getString("taskid");

			// The receipt reuses this broadcast's task and message ids, with 90001 passed as the
			// action id. Its result is only printed.
			boolean result = PushManager.getInstance().sendFeedbackMessage(
					context, taskid, messageid, 90001);
			System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

			if (payload != null) {
				// The bytes are decoded with the platform default charset.
				String data = new String(payload);
				Log.d("GetuiSdkDemo", "Got Payload:" + data);
			}
			break;

		case 10002:
			// 获取ClientID(CID)
			String cid = bundle.getString("clientid");
			break;

		default:
			break;
		}
	}

}
