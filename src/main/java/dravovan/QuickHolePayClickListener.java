/*
 * Starts payment for the clicked product, while the result listener gets the hole product and its
 * index, so a failure looks up alternatives for that product rather than the one paid.
 */
package dravovan;

import android.view.View;

import com.og.unite.charge.OGSdkPayCenter;
import com.og.unite.data.OGSdkUser;

class QuickHolePayClickListener implements View.OnClickListener {
	final PayDialog host;
	private final ShopProduct product;
	private final ShopProduct holeProduct;
	private final int index;

	QuickHolePayClickListener(final PayDialog host, final ShopProduct product, final ShopProduct shopProduct, final int index)
	{
		this.host = host;
		this.product = product;
		this.holeProduct = shopProduct;
		this.index = index;
	}
	
	@Override
	public void onClick(View v) {
		// The dialog is left open; QuickHolePayResultListener dismisses it through host.host on
		// any result.
		OGSdkPayCenter.getInstance().pay(host.activity, product.getSdkPackageId(), OGSdkUser.getInstance().getRolename(),
				product.getProductId(), "", "250", true,
				new QuickHolePayResultListener(this, holeProduct, index));
	}

}
