/*
 * Handles the success dialog's OK button by hiding it with the refresh flag captured at show time,
 * so the refresh messages go out only if show received true.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

class ShopChargeSuccessOkListener implements OnClickListener {

	private final ShopChargeSuccessView shopChargeSuccessView;
	private final boolean refresh;

	ShopChargeSuccessOkListener(ShopChargeSuccessView shopChargeSuccessView, boolean refresh) {
		this.shopChargeSuccessView = shopChargeSuccessView;
		this.refresh = refresh;
	}

	@Override
	public void onClick(View v) {
		this.shopChargeSuccessView.hide(refresh);
	}

}
