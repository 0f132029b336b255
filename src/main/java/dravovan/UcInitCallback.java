/*
 * Receives the UC SDK init result and logs the message and code. Code 0 adds a success log line,
 * and every other code falls through the switch with nothing more done.
 */
package dravovan;

import cn.uc.gamesdk.UCCallbackListener;

import com.og.unite.common.OGSdkPub;
import com.og.unite.third.OGSdkUC;

public class UcInitCallback implements UCCallbackListener {

	final OGSdkUC uc;

	public UcInitCallback(OGSdkUC uc) {
		this.uc = uc;
	}

	public void callback(int code, Object data) {
		onInitResult(code, (String) data);

	}

	public void onInitResult(int code, String arg1) {
		OGSdkPub.logWithClass(2, "dbg", OGSdkUC.class, "UCGameSDK初始化接口返回数据 msg:" + arg1 + ",code:" + code + "\n");
		switch (code) {
		case 0: {
			OGSdkPub.logWithClass(2, "dbg", OGSdkUC.class, "uc init success");
			break;
		}
		}
	}
}
