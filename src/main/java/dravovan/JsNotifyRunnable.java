/*
 * Forwards a notify result to the web dialog. Only resultCode 1 sends a message to the dialog's
 * handler, with what 40002 and "notify" set to 0; any other code is only logged.
 */
package dravovan;

import android.os.Message;

import com.og.unite.common.OGSdkPub;
import com.og.unite.common.OGSdkWebViewDialog;

public class JsNotifyRunnable implements Runnable{
	final OGSdkWebViewDialog.JsObject jsObject;
	private final int resultCode;
	public JsNotifyRunnable(OGSdkWebViewDialog.JsObject jsObject,int resultCode){
		this.jsObject = jsObject;
		this.resultCode = resultCode;
	}
	@Override
	public void run() {
		OGSdkPub.writeFileLog(1,"[notify]result== "+resultCode);
		if(resultCode==1){
        	Message msg = new Message();
            msg = new Message();
            msg.what = 40002;
            msg.getData().putInt("notify", 0);
            OGSdkWebViewDialog.getHandler(jsObject.dialog).sendMessage(msg);
		}
	}

}
