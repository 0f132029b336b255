/*
 * Connects page events from the WebView in an OGSdkWebViewDialog to native UI. A JavaScript alert
 * becomes a native dialog whose one button confirms the pending JsResult through
 * JsConfirmListener. Load progress is copied onto the dialog's progress bar.
 */
package dravovan;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.og.unite.common.OGSdkPub;
import com.og.unite.common.OGSdkWebViewDialog;

public class DialogChromeClient extends WebChromeClient {

	final OGSdkWebViewDialog dialog;
	public DialogChromeClient(OGSdkWebViewDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	
	/**
	 * Returning true tells WebView that this method handles the alert, so the page's alert() call
	 * stays blocked until the button confirms the result. setCancelable(false) keeps a back press
	 * from dismissing the alert without confirming it.
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message,final JsResult result) {

		OGSdkPub.writeFileLog(1, "[setWebChromeClient][onJsAlert]..." + "url ==" + url + "//message == " + message + "//result == " + result.toString());
		
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				OGSdkWebViewDialog.getContext(this.dialog)).setTitle("提示：").setMessage(message)
				.setPositiveButton("确定", new JsConfirmListener(this,result));
		localBuilder.setCancelable(false);
		localBuilder.create();
		localBuilder.show();
		return true;
		
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		OGSdkWebViewDialog.getProgressBar(this.dialog).setProgress(newProgress);
	}

}
