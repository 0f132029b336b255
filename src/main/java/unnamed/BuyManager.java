package unnamed;

import com.elteria.thran.R;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

/**
 * The bag's purchase confirmation: shows the item, its price in 金豆 and what it is counted in, on
 * the shop's buy panel; its buy button (OwnerClickListener) asks the bag to buy the item.
 */
public class BuyManager {
	/**
	 * Made lazily on the first getInstance call.
	 */
	private static BuyManager instance = null;
	private String itemId;

	public static BuyManager getInstance() {
		if (instance == null) {
			instance = new BuyManager();
		}
		return instance;
	}

	public void buy(String name, String imgUrl, int price, String itemId, String itemType, String webType) {
		DebugLog.log("BuyManager buy=" + name + "/" + price + "/" + itemId + "/" + itemType + "/" + webType);
		this.itemId = itemId;
		// If the panel is already shown only itemId changes, so the open panel buys the latest
		// item.
		if (AppUtil.indexOfChildInRelativeLayout(R.id.storeItemBuy) != -1) {
			return;
		}
		LayoutInflater.from(OGWorld.instance.appContext).inflate(R.layout.shop_charge_item, OGWorld.instance.bottomBar);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(OGWorld.instance.findViewById(R.id.storeItemBuy));
		}
		((TextView) OGWorld.instance.findViewById(R.id.storeBuyItem)).setText(name);
		// The icon comes from the file named by AppUtil.baseFileName of the URL. With no file, the
		// panel's own icon stays.
		Drawable icon = imgUrl == null ? null : AppUtil.loadDrawableFromFile(AppUtil.baseFileName(imgUrl));
		if (icon != null) {
			((ImageView) OGWorld.instance.findViewById(R.id.storeBuyItemIcon)).setImageDrawable(icon);
		}
		((TextView) OGWorld.instance.findViewById(R.id.storeGoldText)).setText(price + "金豆");
		((TextView) OGWorld.instance.findViewById(R.id.storeCoin)).setText(AppUtil.getStorageLabel(webType == null ? "" : webType));
		Button buyButton = (Button) OGWorld.instance.findViewById(R.id.storeBuyButton);
		buyButton.setOnClickListener(new OwnerClickListener(this));
		ImageButton closeButton = (ImageButton) OGWorld.instance.findViewById(R.id.storeClose);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});
	}

	/** The buy button: closes the panel and sends the bag's buy request. */
	public void handleClick() {
		// Offline, the panel stays open and nothing is sent.
		if (AppUtil.checkNetworkOrToast()) {
			hide();
			// Reads itemId here, so the last buy call decides the item.
			ClientConnection.getInstance().getBagView().reqBuyItem(this.itemId);
		}
	}

	public void hide() {
		AppUtil.removeChildById(R.id.storeItemBuy);
	}
}
