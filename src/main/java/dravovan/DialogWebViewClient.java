/*
 * Drives the dialog's page lifecycle. When a page starts, the progress bar is shown and
 * onTimeoutUi is called; when it finishes or fails, the bar is hidden and closeOnUi is called.
 * Link clicks load in the same WebView, and SSL errors get the default handling plus a log line.
 */
package dravovan;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.og.unite.common.OGSdkPub;
import com.og.unite.common.OGSdkWebViewDialog;

public class DialogWebViewClient extends WebViewClient{
	final OGSdkWebViewDialog dialog;
	public DialogWebViewClient(OGSdkWebViewDialog dialog){
		
		super();
		this.dialog = dialog;
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The dialog's progress bar can be null, so each callback checks it before changing
		// visibility.
		if(OGSdkWebViewDialog.getProgressBar(this.dialog)!=null)
			OGSdkWebViewDialog.getProgressBar(this.dialog).setVisibility(View.GONE);
		
        OGSdkPub.writeFileLog(1, "[onPageFinished]url ==" + url);
        
        OGSdkWebViewDialog.closeOnUi(this.dialog);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if(OGSdkWebViewDialog.getProgressBar(this.dialog)!=null)
			OGSdkWebViewDialog.getProgressBar(this.dialog).setVisibility(View.VISIBLE);
        OGSdkWebViewDialog.onTimeoutUi(this.dialog);
    }
	
	@Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        OGSdkPub.writeFileLog(1, "[onReceivedError]failingUrl == " + failingUrl);
        if(OGSdkWebViewDialog.getProgressBar(this.dialog)!=null)
			OGSdkWebViewDialog.getProgressBar(this.dialog).setVisibility(View.GONE);
        OGSdkWebViewDialog.closeOnUi(this.dialog);
    }
	
	@Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
		// the default handling cancels the load of a page with an invalid certificate
		super.onReceivedSslError(view, handler, error);
		OGSdkPub.writeFileLog(1, "[onReceivedSslError] ");
    }
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		OGSdkPub.writeFileLog(1, "[shouldOverrideUrlLoading]url ==" + url);
		// A URL with "tel:" anywhere in it, even inside a query string, is not loaded. The method
		// returns true in both cases, so WebView never navigates on its own and such a link does
		// nothing.
		if(url.indexOf("tel:") < 0)
		{
			view.loadUrl(url);
		}
		return true;
	}
}
