/*
 * Starts a gift purchase from the pay dialog. It dismisses the dialog, sets the shop's menu_type
 * to 1, then asks the pay center to charge the item for the current role, and
 * GiftPayResultCallback receives the outcome.
 */
package dravovan;

import android.view.View;

import com.og.unite.charge.OGSdkPayCenter;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.shop.OGSDKShopCenter;

class GiftPayClickListener implements View.OnClickListener {
	private final ShopProduct item;
	final PayDialog dialog;

	GiftPayClickListener(PayDialog payDialog, ShopProduct item) {
		this.dialog = payDialog;
		this.item = item;
	}

	public void onClick(View view) {
		OGSdkPub.writeFileLog(4, "gift ---------------------------------------------" + OGSDKShopCenter.getInstance().menu_type);
		this.dialog.dismiss();
		// menu_type is set before pay is called, so the value is already in place when the result
		// callback runs.
		OGSDKShopCenter.getInstance().menu_type = 1;
		OGSdkPub.writeFileLog(4, "gift --------------------------------------1-------" + OGSDKShopCenter.getInstance().menu_type);
		OGSdkPayCenter.getInstance().pay(this.dialog.activity, this.item.getSdkPackageId(), OGSdkUser.getInstance().getRolename(), this.item.getProductId(), "", "250", true, new GiftPayResultCallback(this));
	}
}
