/*
 * Click handler for a payment-failure dialog. It closes the host dialog, then reopens one of three
 * shop views chosen by the fall type. Each view is filled from the quick-charge or mall state
 * saved on the shop center singleton and from the dialog's own listener or activity.
 */
package dravovan;

import android.view.View;

import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;
import com.og.unite.shop.OGSDKShopCenter;

class FallPayClickListener implements View.OnClickListener {
	private final int fallType;
	final PayDialog host;

	FallPayClickListener(final PayDialog host, int type){
		this.host = host;
		fallType = type;
	}
	
	@Override
	public void onClick(View v) {
		OGSdkPub.writeFileLog(4, "fall" + " -> " + fallType +"save_mall == " + OGSDKShopCenter.getInstance().save_mall);
		host.dismiss();
		// Type 0 reopens the quick-charge view, 1 the quick-hole view and 2 the shop with the
		// saved mall list. Any other value only closes the dialog.
		if (fallType == 0) {
			OGSDKShopCenter.getInstance().showQuick(
					OGSdkThran.mApp,
					OGSDKShopCenter.getInstance().quickHole_chargeType,
					OGSDKShopCenter.getInstance().quick_coins,
					OGSDKShopCenter.getInstance().quick_have, host.listener);
		} else if (fallType == 1) {
			OGSDKShopCenter.getInstance().showQuickHole(OGSdkThran.mApp,
					OGSDKShopCenter.getInstance().quickHole_chargeType,
					host.listener);
		} else if (fallType == 2) {
			OGSDKShopCenter.getInstance().showComShop(host.activity,
					OGSDKShopCenter.getInstance().save_mall,
					OGSDKShopCenter.getInstance().save_mallList,
					0);
		}

	}

}
