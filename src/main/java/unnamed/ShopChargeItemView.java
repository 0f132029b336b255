/*
 * Shows one charge item as a dialog inflated into the bottom bar, with its name, icon, gold
 * amount, price label and buy and close buttons. getInstance hands out a single shared instance,
 * created on the first call. show builds the dialog only when no view with the dialog's root id is
 * present, so repeated calls keep the first dialog and its listeners. hide removes that root view
 * and sets the shop view's pending action to 1, and the buy and close handlers both go through it.
 */
package unnamed;

import com.elteria.thran.R;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

//显示充值选项的界面
public class ShopChargeItemView {

	/**
	 * Created on the first getInstance call and shared afterwards.
	 */
	private static ShopChargeItemView instance = null;

	public static ShopChargeItemView getInstance() {
		if (instance == null) {
			instance = new ShopChargeItemView();
		}
		return instance;
	}

	public void show(String name, Drawable icon, int gold, String itemId, String cost) {
		try {
			DebugLog.log("ShopChargeItemView openView" + "=" + name + "/" + gold + "/" + itemId + "/" + cost);
			if (icon != null) {
				// Logged only for a non-null icon, since calling toString on null would throw.
				DebugLog.log("ShopChargeItemView openView" + "=" + name + "/" + gold + "/" + itemId + "/" + cost + "/" + icon.toString());			
			}
			// -1 means the dialog root is not in the bottom bar yet; otherwise the whole build is
			// skipped and this call's arguments are not shown.
			if (AppUtil.indexOfChildInRelativeLayout(R.id.storeItemBuy) == -1) {
				LayoutInflater.
					from(OGWorld.instance.appContext).
					inflate(R.layout.shop_charge_item, OGWorld.instance.bottomBar);
				// Each view is adjusted only on a scaled screen, but the lookups run either way.
				RelativeLayout storeItemBuy = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeItemBuy);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeItemBuy);
				}
				RelativeLayout storeBuyLayout_1 = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeBuyLayout_1);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeBuyLayout_1);
				}
				RelativeLayout storeBuyLayout_2 = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeBuyLayout_2);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeBuyLayout_2);
				}
				RelativeLayout storeBuyLayout_3 = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeBuyLayout_3);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeBuyLayout_3);
				}
				RelativeLayout storeBuyLayout_4 = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeBuyLayout_4);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeBuyLayout_4);
				}
				RelativeLayout storeBuyLayout_5 = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeBuyLayout_5);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeBuyLayout_5);
				}
				TextView storeBuyTitle = (TextView)OGWorld.instance.findViewById(R.id.storeBuyTitle);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeBuyTitle);
				}
				RelativeLayout storeIconLayout = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeIconLayout);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeIconLayout);
				}
				RelativeLayout storeGoldLayout = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeGoldLayout);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeGoldLayout);
				}
				RelativeLayout storeActionLayout = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeActionLayout);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeActionLayout);
				}
				TextView storeBuyItem = (TextView)OGWorld.instance.findViewById(R.id.storeBuyItem);
				storeBuyItem.setText(name);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeBuyItem);
				}
				ImageView storeBuyItemIcon = (ImageView)OGWorld.instance.findViewById(R.id.storeBuyItemIcon);
				// A null icon leaves the layout's default image, and the same null is passed on to
				// the buy listener.
				if (icon != null) {
					storeBuyItemIcon.setImageDrawable(icon);
				}
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeBuyItemIcon);
				}
				RelativeLayout storeGoldTextLayout = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeGoldTextLayout);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeGoldTextLayout);
				}
				TextView storeGoldLabel = (TextView)OGWorld.instance.findViewById(R.id.storeGoldLabel);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeGoldLabel);
				}
				RelativeLayout storeCoinLayout = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeCoinLayout);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeCoinLayout);
				}
				TextView storeGoldText = (TextView)OGWorld.instance.findViewById(R.id.storeGoldText);
				// Shows the number followed by a fixed unit suffix, for example 100 gives "100金豆".
				storeGoldText.setText(gold + "金豆");
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeGoldText);
				}
				TextView storeCoin = (TextView)OGWorld.instance.findViewById(R.id.storeCoin);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeCoin);
				}
				// The cost text is passed through AppUtil.getStorageLabel before it is shown.
				storeCoin.setText(AppUtil.getStorageLabel(cost));
				Button storeBuyButton = (Button)OGWorld.instance.findViewById(R.id.storeBuyButton);
				// The listener keeps the icon and item id from this call.
				storeBuyButton.setOnClickListener(new ShopChargeBuyListener(this, icon, itemId));
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeBuyButton);
				}
				ImageButton storeClose = (ImageButton)OGWorld.instance.findViewById(R.id.storeClose);
				storeClose.setOnClickListener(new ShopChargeCloseListener(this));
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeClose);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure during the build removes the partly inflated dialog through hide, which
			// also resets the shop's pending action.
			hide();
		}
	}

	public void hide() {
		AppUtil.removeChildById(R.id.storeItemBuy);
		// This runs even when no dialog was present.
		ShopScreen.getInstance().getShopView().setPendingAction(1);
	}
}
