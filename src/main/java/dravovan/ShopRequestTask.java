/*
 * Builds message 4002 carrying shopCenter's userid and extendstr in its data Bundle under "userId"
 * and "extendStr", then sends it to shopCenter.mHandler, whose thread handles the request.
 */
package dravovan;

import android.os.Message;

import com.og.unite.common.OGSdkPub;
import com.og.unite.shop.OGSDKShopCenter;

/**
 * 向商城Handler发送带有用户ID和扩展信息的请求消息
 */

public class ShopRequestTask implements Runnable {
	final OGSDKShopCenter shopCenter;

	public ShopRequestTask(OGSDKShopCenter sk) {
		shopCenter = sk;
	}

	@Override
	public void run() {
		Message m = new Message();
		m.what = 4002;
		OGSdkPub.writeFileLog(1, "runnable truck =========== userid =  "
				+ shopCenter.userid+" extendstr = "+shopCenter.extendstr);
		m.getData().putString("userId", shopCenter.userid);
		m.getData().putString("extendStr", shopCenter.extendstr);
		shopCenter.mHandler.sendMessage(m);
	}
}
