/*
 * Handles a mall purchase result, dismissing the dialog first. Result 0 shows the success screen.
 * Any other result reopens the chooser in mall mode if the item has more than one merged pay type,
 * and shows failure screen 2 otherwise.
 */
package dravovan;

import android.util.Log;

import com.og.unite.charge.OGSdkIPayCenter;
import com.og.unite.common.OGSdkPub;
import com.og.unite.shop.OGSDKShopCenter;
import com.og.unite.shop.bean.OGSDKShopData;

class ShopPayResultCallback implements OGSdkIPayCenter {
	private final ShopProduct item;
	final ShopPayClickListener clickListener;

	ShopPayResultCallback(ShopPayClickListener shopPayClickListener, ShopProduct item) {
		this.clickListener = shopPayClickListener;
		this.item = item;
	}

	public void onPayResult(int i, String str) {
		Log.i("duchunlei", "addPayConfirm...arg0==" + i + "///arg1 == " + str);
		this.clickListener.dialog.dismiss();
		if (i == 0) {
			OGSdkPub.writeFileLog(4, "resultID = Success" + i);
			OGSDKShopCenter.getInstance().showPaySuccess(this.clickListener.dialog.activity);
			return;
		}
		OGSdkPub.writeFileLog(4, "resultID = Fall" + i);
		// The merged list is looked up twice: once for the size test and again to pass to
		// showPayType. With exactly one entry the chooser is skipped.
		if (OGSDKShopData.getInstance().getPayTypeMerge(OGSDKShopData.getInstance().getPidPay(this.item.getProductId())).size() > 1) {
			OGSDKShopCenter.getInstance().showPayType(this.clickListener.dialog.activity, this.item, OGSDKShopData.getInstance().getPayTypeMerge(OGSDKShopData.getInstance().getPidPay(this.item.getProductId())), 0, true, ShopMode.MALL.getCode());
		} else {
			OGSDKShopCenter.getInstance().showPayFall(this.clickListener.dialog.activity, 2);
		}
	}
}
