/*
 * Handler on the creating thread's Looper that logs each message's what code to file, then hands
 * the message to the held OGSDKShopCenter's handleMessage.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.og.unite.common.OGSdkPub;
import com.og.unite.shop.OGSDKShopCenter;

/**
 * 将商城相关的消息转交给OGSDKShopCenter处理
 */
public class ShopHandler extends Handler {

		final OGSDKShopCenter shopCenter;

		public ShopHandler(OGSDKShopCenter sk) {
			shopCenter = sk;
		}

		@Override
		public void handleMessage(Message msg) {
			OGSdkPub.writeFileLog(1, "OGSDKShopCenter[mHandler]msg = "
					+ msg.what);
			shopCenter.handleMessage(msg);
		}

}
