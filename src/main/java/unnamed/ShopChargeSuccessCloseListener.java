/*
 * Handles the success dialog's close button by hiding it with refresh false, so no refresh
 * messages are sent.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

class ShopChargeSuccessCloseListener implements OnClickListener {

	private final ShopChargeSuccessView shopChargeSuccessView;

	ShopChargeSuccessCloseListener(ShopChargeSuccessView shopChargeSuccessView) {
		this.shopChargeSuccessView = shopChargeSuccessView;
	}

	@Override
	public void onClick(View v) {
		this.shopChargeSuccessView.hide(false);
	}

}
