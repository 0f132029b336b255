/*
 * Starts a payment for the clicked mall product through the pay center, using the product's
 * package and product ids.
 */
package dravovan;

import android.view.View;

import com.og.unite.charge.OGSdkPayCenter;
import com.og.unite.data.OGSdkUser;

class MallPayClickListener implements View.OnClickListener {
	private final ShopProduct product;
	final PayDialog host;
	private final int position;

	MallPayClickListener(final PayDialog host, final ShopProduct product, final int position){
		this.host = host;
		this.product = product;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// The dialog stays open here; QuickPayResultListener dismisses it through host.host once a
		// result arrives, and uses position to find alternatives.
		OGSdkPayCenter.getInstance().pay(host.activity, product.getSdkPackageId(),
				OGSdkUser.getInstance().getRolename(), product.getProductId(), "", "250", true, new QuickPayResultListener(this, product, position));
	}

}
