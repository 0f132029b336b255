/*
 * Runs on the Looper of the thread that constructs it, since the no-argument Handler constructor
 * is used; it logs each message's what code to file, then passes the message unchanged to the held
 * OGSDKChangePasswordCenter.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.og.unite.common.OGSdkPub;
import com.og.unite.password.OGSDKChangePasswordCenter;

/**
 * 将修改密码相关的消息转交给OGSDKChangePasswordCenter处理
 */
public class ChangePasswordHandler extends Handler {

		final OGSDKChangePasswordCenter changePasswordCenter;

		public ChangePasswordHandler(OGSDKChangePasswordCenter md) {
			changePasswordCenter = md;
		}

		@Override
		public void handleMessage(Message msg) {
			OGSdkPub.writeFileLog(1, "[mHandler]msg = " + msg.what);
			changePasswordCenter.handleMessage(msg);
		}

}
