/*
 * Completes a quick payment started from the mall list. It closes the dialog and sets menu_type to
 * 1 for every result code, then shows success for code 0. On failure it looks up alternatives by
 * product id and the list position.
 */
package dravovan;

import android.util.Log;

import com.og.unite.charge.OGSdkIPayCenter;
import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;
import com.og.unite.shop.OGSDKShopCenter;
import com.og.unite.shop.bean.OGSDKShopData;

import java.util.ArrayList;

class QuickPayResultListener implements OGSdkIPayCenter {
	private final ShopProduct product;
	final MallPayClickListener host;
	private final int quickIndex;

	QuickPayResultListener(final MallPayClickListener host, final ShopProduct product, final int position)
	{
		this.host = host;
		this.product = product;
		this.quickIndex = position;
	}
	
	@Override
	public void onPayResult(int resultCode, String resultMsg) {
		Log.i("devuser", "addQuick...arg0==" + resultCode + "///arg1 == " + resultMsg);
		// host is the click listener and host.host its PayDialog, so the dialog that started the
		// payment closes before any follow-up view.
		host.host.dismiss();
		OGSDKShopCenter.getInstance().menu_type = 1;
		if (resultCode == 0) {
			OGSdkPub.writeFileLog(4, "resultID = Success" + resultCode);
			OGSDKShopCenter.getInstance().showPaySuccess(OGSdkThran.mApp);
		} else {
			OGSdkPub.writeFileLog(4, "resultID = Fall" + resultCode);
			ArrayList payType = OGSDKShopData.getInstance()
					.getPayTypeMerge(OGSDKShopData.getInstance().getQuickMore(this.product.getProductId(), this.quickIndex));
			// More than one merged pay type opens the quick-mode chooser at index 0. A single type
			// or none falls back to showPayFall with type 0.
			if (payType.size() > 1) {
				OGSDKShopCenter.getInstance().showPayType(
						OGSdkThran.mApp,
						this.product,
						OGSDKShopData.getInstance().getPayTypeMerge(
								OGSDKShopData.getInstance().getQuickMore(this.product.getProductId(), this.quickIndex)),
						0, true,ShopMode.QUICK.getCode());
			} else {
				OGSDKShopCenter.getInstance().showPayFall(OGSdkThran.mApp, 0);

			}
		}
	}

}
