/*
 * Starts a mall purchase of one item for the current role. The dialog stays open until
 * ShopPayResultCallback dismisses it with the outcome.
 */
package dravovan;

import android.view.View;

import com.og.unite.charge.OGSdkPayCenter;
import com.og.unite.data.OGSdkUser;

class ShopPayClickListener implements View.OnClickListener {
	private final ShopProduct item;
	final PayDialog dialog;

	ShopPayClickListener(PayDialog payDialog, ShopProduct item) {
		this.dialog = payDialog;
		this.item = item;
	}

	public void onClick(View view) {
		// Unlike GiftPayClickListener, this does not set menu_type first.
		OGSdkPayCenter.getInstance().pay(this.dialog.activity, this.item.getSdkPackageId(), OGSdkUser.getInstance().getRolename(), this.item.getProductId(), "", "250", true, new ShopPayResultCallback(this, this.item));
	}
}
