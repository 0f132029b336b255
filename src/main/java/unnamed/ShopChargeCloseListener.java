/*
 * Handles the charge dialog's close button by calling hide, which removes the dialog and sets the
 * shop view's pending action to 1.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

class ShopChargeCloseListener implements OnClickListener {

	private final ShopChargeItemView shopView;

	ShopChargeCloseListener(ShopChargeItemView shopView) {
		this.shopView = shopView;
	}

	@Override
	public void onClick(View v) {
		this.shopView.hide();
	}

}
