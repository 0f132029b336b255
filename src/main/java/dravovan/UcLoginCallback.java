/*
 * Handles the UC SDK login result. On status 0 it creates and shows the floating button, then
 * binds through the OGSdkUC reached via the login task. A nonzero status is only logged.
 */
package dravovan;

import cn.uc.gamesdk.UCCallbackListener;

import com.og.unite.common.OGSdkPub;
import com.og.unite.third.OGSdkUC;

class UcLoginCallback implements UCCallbackListener {

	final UcLoginTask loginTask;

	UcLoginCallback(UcLoginTask task) {
		loginTask = task;
	}

	public void callback(int code, Object data) {
		onLoginResult(code, (String) data);

	}

	public void onLoginResult(int statusCode, String data) {
		OGSdkPub.logWithClass(2, "dbg", OGSdkUC.class, "UCGameSdk登录接口返回数据:code=" + statusCode + ",msg=" + data);
		if (statusCode == 0) {
			OGSdkPub.logWithClass(2, "dbg", OGSdkUC.class, "UCGameSdk登录接口返回数据:code=" + statusCode + ",msg=" + data);
			loginTask.uc.ucSdkCreateFloatButton();
			loginTask.uc.ucSdkShowFloatButton();
			loginTask.uc.bindLorlarel();

		}
	}

}
