/*
 * Closes the host dialog, sets the shop menu_type to 1 and reopens the pay-type chooser for the
 * product with the given list. It starts at index 0 in quick mode and passes false where the
 * result listeners pass true.
 */
package dravovan;

import android.view.View;

import com.og.unite.shop.OGSDKShopCenter;

import java.util.ArrayList;

class MemberPayTypeClickListener implements View.OnClickListener {
	private final ArrayList payTypes;
	private final ShopProduct product;
	final PayDialog host;

	MemberPayTypeClickListener(final PayDialog host, final ShopProduct product, final ArrayList payType){
		this.host = host;
		this.product = product;
		this.payTypes = payType;
	}
	
	@Override
	public void onClick(View v) {
		host.dismiss();
		OGSDKShopCenter.getInstance().menu_type = 1;
		OGSDKShopCenter.getInstance().showPayType(host.activity, product,
				payTypes, 0, false,ShopMode.QUICK.getCode());

	}

}
