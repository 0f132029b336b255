/*
 * Click handler for the alert built by DialogChromeClient.onJsAlert. Pressing the button confirms
 * the held JsResult, which releases the page's blocked alert() call.
 */
package dravovan;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmListener implements DialogInterface.OnClickListener{
	
	final DialogChromeClient chromeClient;
	private final JsResult result;
		JsConfirmListener(DialogChromeClient chromeClient,JsResult result){
			this.chromeClient = chromeClient;
			this.result = result;
		}
	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
	
		result.confirm();
		
	}

}
