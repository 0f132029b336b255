/*
 * Handles the result of a payment started from a pay-type row. It closes the dialog, sets the
 * shop's menu_type from the dialog mode, and clears fallbackShown so rows can be clicked again.
 * Result 0 shows success. On failure it offers the merged pay types if there is more than one, and
 * shows the failure screen otherwise.
 */
package dravovan;

import android.util.Log;

import com.og.unite.charge.OGSdkIPayCenter;
import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;
import com.og.unite.shop.OGSDKShopCenter;
import com.og.unite.shop.bean.OGSDKShopData;

import java.util.ArrayList;

class PayTypeResultCallback implements OGSdkIPayCenter {
	private final int position;
	final PayTypeItemClickListener clickListener;

	PayTypeResultCallback(PayTypeItemClickListener payTypeItemClickListener, int position) {
		this.clickListener = payTypeItemClickListener;
		this.position = position;
	}

	public void onPayResult(int i, String str) {
		Log.i("duchunlei", "showdapter...arg0==" + i + "///arg1 == " + str);
		this.clickListener.adapter.dialog.dismiss();
		// Mall mode sets menu_type to 3 and every other mode sets it to 1.
		if (this.clickListener.adapter.dialog.getSelectedIndex() == ShopMode.MALL.getCode()) {
			OGSDKShopCenter.getInstance().menu_type = 3;
		} else {
			OGSDKShopCenter.getInstance().menu_type = 1;
		}
		// The flag is cleared before the branches, so the guard is released on success and on
		// failure.
		this.clickListener.adapter.dialog.fallbackShown = false;
		if (i == 0) {
			OGSdkPub.writeFileLog(4, "resultID = Success" + i);
			OGSDKShopCenter.getInstance().showPaySuccess(this.clickListener.adapter.dialog.activity);
			return;
		}
		OGSdkPub.writeFileLog(4, "resultID = Fall" + i + " enter id === " + this.clickListener.adapter.dialog.getSelectedIndex() + "quick_chargeType ==  " + OGSDKShopCenter.getInstance().quickHole_chargeType + " pid == " + ((ShopProduct) this.clickListener.adapter.dialog.payTypes.get(this.position)).getProductId());
		if (this.clickListener.adapter.dialog.getSelectedIndex() == ShopMode.MALL.getCode()) {
			// In mall mode the candidates come from the failed row's product id. For example,
			// three merged types reopen the chooser with that product, while a single one shows
			// failure screen 2.
			if (OGSDKShopData.getInstance().getPayTypeMerge(OGSDKShopData.getInstance().getPidPay(((ShopProduct) this.clickListener.adapter.dialog.payTypes.get(this.position)).getProductId())).size() > 1) {
				OGSDKShopCenter.getInstance().showPayType(this.clickListener.adapter.dialog.activity, (ShopProduct) this.clickListener.adapter.dialog.payTypes.get(this.position), OGSDKShopData.getInstance().getPayTypeMerge(OGSDKShopData.getInstance().getPidPay(((ShopProduct) this.clickListener.adapter.dialog.payTypes.get(this.position)).getProductId())), 0, true, ShopMode.MALL.getCode());
			} else {
				OGSDKShopCenter.getInstance().showPayFall(this.clickListener.adapter.dialog.activity, 2);
			}
		} else {
			// Quick mode looks up the dialog's goods with the shop's quickHole_chargeType instead,
			// and reopens the chooser through OGSdkThran.mApp rather than the dialog's activity.
			ArrayList payTypeMerge = OGSDKShopData.getInstance().getPayTypeMerge(OGSDKShopData.getInstance().getQuickMore(this.clickListener.adapter.dialog.goods.getProductId(), OGSDKShopCenter.getInstance().quickHole_chargeType));
			OGSdkPub.writeFileLog(4, "quickPay   pid == " + this.clickListener.adapter.dialog.goods.getProductId() + "  chargeType ==  " + OGSDKShopCenter.getInstance().quickHole_chargeType + " size == " + payTypeMerge.size());
			if (payTypeMerge.size() > 1) {
				OGSDKShopCenter.getInstance().showPayType(OGSdkThran.mApp, this.clickListener.adapter.dialog.goods, payTypeMerge, 0, true, ShopMode.QUICK.getCode());
			} else {
				OGSDKShopCenter.getInstance().showPayFall(this.clickListener.adapter.dialog.activity, 2);
			}
		}
	}
}
