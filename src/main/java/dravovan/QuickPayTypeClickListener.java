/*
 * Closes the host dialog, sets menu_type to 1 and reopens the pay-type chooser in quick mode on
 * the application context. The retry and member variants use the dialog's activity instead.
 */
package dravovan;

import android.view.View;

import com.og.unite.main.OGSdkThran;
import com.og.unite.shop.OGSDKShopCenter;

import java.util.ArrayList;

class QuickPayTypeClickListener implements View.OnClickListener {
	private final ArrayList payTypes;
	private final ShopProduct product;
	final PayDialog host;

	QuickPayTypeClickListener(final PayDialog host, final ShopProduct product, final ArrayList payType){
		this.host = host;
		this.product = product;
		this.payTypes = payType;
	}
	
	@Override
	public void onClick(View v) {
		host.dismiss();
		OGSDKShopCenter.getInstance().menu_type = 1;
		OGSDKShopCenter.getInstance().showPayType(OGSdkThran.mApp,
				this.product, payTypes, 0, false,ShopMode.QUICK.getCode());

	}

}
