/*
 * Reacts to UC SDK exit notifications by code: -10 re-runs SDK init, -11 starts login again, and 0
 * destroys the floating button before logging in again; other codes are only logged.
 */
package dravovan;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

import com.og.unite.third.OGSdkUC;

public class UcExitCallback implements UCCallbackListener {

	final OGSdkUC uc;

	public UcExitCallback(OGSdkUC uc) {
		this.uc = uc;
	}

	public void callback(int code, Object data) {
		onExit(code, (String) data);

	}

	public void onExit(int callbackcode, String exitFlag) {
		Log.e("UCGameSDK", "游戏接收到用户退出通知。" + exitFlag + callbackcode);
		if (-10 == callbackcode) {
			uc.ucSdkInit();
		}
		if (-11 == callbackcode) {
			uc.ucSdkLogin(uc.act);
		}
		if (0 == callbackcode) {
			uc.ucSdkDestoryFloatButton(uc.act);
			uc.ucSdkLogin(uc.act);
		}
	}

}
