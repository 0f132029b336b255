/*
 * Handles a click on the retry button. It sends an empty message with what 40001 to the web
 * dialog's handler, which does the actual retry work.
 */
package dravovan;

import android.os.Message;
import android.view.View;

import com.og.unite.common.OGSdkWebViewDialog;

public class RetryClickListener implements View.OnClickListener{
	final OGSdkWebViewDialog dialog;
	public RetryClickListener(OGSdkWebViewDialog dialog){
		this.dialog = dialog;
	}
	public void onClick(View v){
		Message msg = new Message();
	    msg = new Message();
	    msg.what = 40001;
	    OGSdkWebViewDialog.getHandler(this.dialog).sendMessage(msg);
	}
}
