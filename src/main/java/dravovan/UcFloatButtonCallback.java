/*
 * Receives the UC SDK result for floating-button creation and only logs the status code and
 * message, changing no state.
 */
package dravovan;

import cn.uc.gamesdk.UCCallbackListener;

import com.og.unite.common.OGSdkPub;
import com.og.unite.third.OGSdkUC;

class UcFloatButtonCallback implements UCCallbackListener {

	final UcCreateFloatButtonTask createTask;

	UcFloatButtonCallback(UcCreateFloatButtonTask task) {
		createTask = task;
	}

	public void callback(int code, Object data) {
		onFloatButtonResult(code, (String) data);
	}

	public void onFloatButtonResult(int statusCode, String data) {
		OGSdkPub.logWithClass(2, "dbg", OGSdkUC.class, "ucSdkCreateFloatButton-->statusCode == " + statusCode + "  data == "
				+ data);
	}

}
