/*
 * Reports a gift purchase outcome. It first passes -2 to the dialog's listener on every result,
 * then shows the success screen for result 0 and failure screen 3 for anything else.
 */
package dravovan;

import android.util.Log;

import com.og.unite.charge.OGSdkIPayCenter;
import com.og.unite.common.OGSdkPub;
import com.og.unite.shop.OGSDKShopCenter;

class GiftPayResultCallback implements OGSdkIPayCenter {
	final GiftPayClickListener clickListener;

	GiftPayResultCallback(GiftPayClickListener giftPayClickListener) {
		this.clickListener = giftPayClickListener;
	}

	public void onPayResult(int i, String str) {
		Log.i("duchunlei", "addPayConfirm...arg0==" + i + "///arg1 == " + str);
		// Unlike CancelClickListener, this does not check the listener for null, so the dialog
		// must have one set.
		this.clickListener.dialog.listener.resultShopData(-2);
		if (i == 0) {
			OGSdkPub.writeFileLog(1, "resultID = Success" + i);
			OGSDKShopCenter.getInstance().showPaySuccess(this.clickListener.dialog.activity);
			return;
		}
		OGSdkPub.writeFileLog(1, "resultID = Fall" + i);
		OGSDKShopCenter.getInstance().showPayFall(this.clickListener.dialog.activity, 3);
	}
}
