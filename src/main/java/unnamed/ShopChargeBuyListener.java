/*
 * Handles the charge dialog's buy button: after a passing network check it closes the dialog,
 * gives the icon to the shop's selected item if there is one, and asks the shop view to buy the
 * stored item id.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;

class ShopChargeBuyListener implements OnClickListener {

	private final ShopChargeItemView shopView;
	private final Drawable icon;
	private final String itemId;

	ShopChargeBuyListener(ShopChargeItemView shopView, Drawable icon, String itemId) {
		this.shopView = shopView;
		this.icon = icon;
		this.itemId = itemId;
	}

	@Override
	public void onClick(View v) {
		// When the check fails, the dialog stays open and nothing is requested.
		if (AppUtil.checkNetworkOrToast()) {
			// hide runs first, so the shop view's pending action is already 1 when requestBuy is
			// called.
			this.shopView.hide();
			if (ShopScreen.getInstance().getShopView().selectedItem != null) {
				ShopScreen.getInstance().getShopView().selectedItem.setIcon(this.icon);
			}
			ShopScreen.getInstance().getShopView().requestBuy(this.itemId);
		}
	}

}
