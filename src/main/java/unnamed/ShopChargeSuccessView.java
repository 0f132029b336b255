/*
 * Shows a successful charge as a dialog inflated into the bottom bar, with the item name, icon, an
 * OK button and a close button. getInstance returns a single instance, created on the first call.
 * show builds the dialog only when no view with its root id is present, so a second call while the
 * dialog is open changes nothing, including the refresh flag bound to OK. hide removes the dialog,
 * sets the shop view's pending action to 1 and, when refresh is true, sends three fixed message
 * ids through the event queue.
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

public class ShopChargeSuccessView {

	/**
	 * Created on the first getInstance call and shared afterwards.
	 */
	private static ShopChargeSuccessView instance = null;

	public static ShopChargeSuccessView getInstance() {
		if (instance == null) {
			instance = new ShopChargeSuccessView();
		}
		return instance;
	}

	public void show(String itemName, Drawable icon, boolean refresh) {
		try {
			DebugLog.log("ShopChargeSuccessView" + "=" + itemName + "/" + refresh);
			// -1 means the success dialog is not shown yet; otherwise the whole build is skipped.
			if (AppUtil.indexOfChildInRelativeLayout(R.id.storeItemBuySuccess) == -1) {
				LayoutInflater.
					from(OGWorld.instance.appContext).
					inflate(R.layout.shop_charge_success, OGWorld.instance.bottomBar);
				RelativeLayout storeItemBuySuccess = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeItemBuySuccess);
				// Each view is adjusted only on a scaled screen, but the lookups run either way.
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeItemBuySuccess);
				}
				RelativeLayout storeBuySuccessLayout_1 = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeBuySuccessLayout_1);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeBuySuccessLayout_1);
				}
				RelativeLayout storeBuySuccessLayout_2 = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeBuySuccessLayout_2);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeBuySuccessLayout_2);
				}
				RelativeLayout storeBuySuccessLayout_3 = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeBuySuccessLayout_3);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeBuySuccessLayout_3);
				}
				RelativeLayout storeSuccessIconLayout = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeSuccessIconLayout);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeSuccessIconLayout);
				}
				RelativeLayout storeSuccessActionLayout = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeSuccessActionLayout);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeSuccessActionLayout);
				}
				TextView storeText = (TextView)OGWorld.instance.findViewById(R.id.storeText);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeText);
				}
				RelativeLayout storeItemLayout = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeItemLayout);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeItemLayout);
				}
				RelativeLayout storeActionLayout0 = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeActionLayout0);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeActionLayout0);
				}
				RelativeLayout storeSuccessItemLayout = (RelativeLayout)OGWorld.instance.findViewById(R.id.storeSuccessItemLayout);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeSuccessItemLayout);
				}
				TextView storeItem = (TextView)OGWorld.instance.findViewById(R.id.storeItem);
				storeItem.setText(itemName);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeItem);
				}
				ImageView storeItemIcon = (ImageView)OGWorld.instance.findViewById(R.id.storeItemIcon);
				// The icon is applied as given; a null icon leaves the image view empty.
				storeItemIcon.setImageDrawable(icon);
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeItemIcon);
				}
				Button storeOKButton = (Button)OGWorld.instance.findViewById(R.id.storeOKButton);
				// The OK button carries this call's refresh flag, while the close button always
				// hides with false.
				storeOKButton.setOnClickListener(new ShopChargeSuccessOkListener(this, refresh));
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeOKButton);
				}
				ImageButton storeSuccessClose = (ImageButton)OGWorld.instance.findViewById(R.id.storeSuccessClose);
				storeSuccessClose.setOnClickListener(new ShopChargeSuccessCloseListener(this));
				if (OGWorld.scaled) {
					AppUtil.adjustLayout(storeSuccessClose);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failure during the build removes the partial dialog with refresh false, so no
			// refresh messages are sent.
			hide(false);
		}
	}

	public void hide(boolean refresh) {
		AppUtil.removeChildById(R.id.storeItemBuySuccess);
		// The pending action is set before any refresh messages go out.
		ShopScreen.getInstance().getShopView().setPendingAction(1);
		if (refresh) {
			// These three messages are sent in this order, and only when refresh is true.
			EventQueue.getInstance().sendMessage(0x150004);
			EventQueue.getInstance().sendMessage(0x300003);
			EventQueue.getInstance().sendMessage(0x110044);
		}
	}
}
