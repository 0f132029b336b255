/*
 * On click, dismisses the host dialog, sets menu_type to 1 and shows the pay-type chooser again
 * for the product with the retry list. It starts from index 0 in quick mode, anchored on the
 * dialog's activity.
 */
package dravovan;

import android.view.View;

import com.og.unite.shop.OGSDKShopCenter;

import java.util.ArrayList;

class QuickPayTypeRetryClickListener implements View.OnClickListener {
	private final ArrayList payTypes;
	private final ShopProduct product;
	final PayDialog host;

	QuickPayTypeRetryClickListener(final PayDialog host, final ShopProduct shopProduct, final ArrayList retryPayType){
		this.host = host;
		this.product = shopProduct;
		this.payTypes = retryPayType;
	}
	
	@Override
	public void onClick(View v) {
		host.dismiss();
		OGSDKShopCenter.getInstance().menu_type = 1;
		OGSDKShopCenter.getInstance().showPayType(host.activity, product,
				payTypes, 0, false,ShopMode.QUICK.getCode());

	}

}
