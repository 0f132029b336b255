/*
 * Serves as the chrome client for the dialog's web view; it keeps a dialog reference, but alerts
 * get the default WebChromeClient handling.
 */
package zensaLia;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.og.unite.zensalia.OGZensaLiaDialog;

public class DialogChromeClient extends WebChromeClient {
	final OGZensaLiaDialog dialog;
	
	public DialogChromeClient(OGZensaLiaDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		return super.onJsAlert(view, url, message, result);
    }
}
