/*
 * Handles the pay dialog's cancel button: reports -1 to the dialog's listener if one is set, then
 * dismisses the dialog.
 */
package dravovan;

import android.view.View;

import com.og.unite.common.OGSdkPub;
import com.og.unite.shop.OGSDKShopCenter;

class CancelClickListener implements View.OnClickListener {
	final PayDialog dialog;

	CancelClickListener(PayDialog payDialog) {
		this.dialog = payDialog;
	}

	public void onClick(View view) {
		// The logged value is in 1..100. For example, Math.random() of 0.537 gives 54.7, which
		// truncates to 54.
		OGSdkPub.writeFileLog(4, " random ------------------->" + ((int) ((Math.random() * 100.0d) + 1.0d)));
		if (this.dialog.listener != null) {
			this.dialog.listener.resultShopData(-1);
		}
		OGSdkPub.showLogOnUiThread(" remove ", " remove --->" + OGSDKShopCenter.getInstance().menu_type);
		this.dialog.dismiss();
	}
}
