/*
 * Finishes a quick-hole payment. It closes the originating dialog and resets menu_type to 1
 * whatever the result, then shows the success view for code 0. On failure it shows the alternative
 * pay types found for the product at the stored index.
 */
package dravovan;

import com.og.unite.charge.OGSdkIPayCenter;
import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;
import com.og.unite.shop.OGSDKShopCenter;
import com.og.unite.shop.bean.OGSDKShopData;

import java.util.ArrayList;

class QuickHolePayResultListener implements OGSdkIPayCenter {
	final QuickHolePayClickListener host;
	private final ShopProduct product;
	private final int index;

	QuickHolePayResultListener(final QuickHolePayClickListener host, final ShopProduct product, final int i){
		this.host = host;
		this.product = product;
		this.index = i;

	}
	
	@Override
	public void onPayResult(int resultCode, String resultMsg) {
		OGSdkPub.writeFileLog(4, "addQuickHole...arg0==" + resultCode + "///arg1 == " + resultMsg);
		
		// Dismissal comes first, whatever the code, through the click listener's dialog, so the
		// success or fallback view replaces it.
		host.host.dismiss();
		OGSDKShopCenter.getInstance().menu_type = 1;
		
		if (resultCode == 0) {
			OGSdkPub.writeFileLog(4, "resultID = Success" + resultCode);
			OGSDKShopCenter.getInstance().showPaySuccess(OGSdkThran.mApp);

		} else {
			OGSdkPub.writeFileLog(4, "resultID = Fall" + resultCode);
			ArrayList payType = OGSDKShopData.getInstance()
					.getPayTypeMerge(OGSDKShopData.getInstance().getQuickMore(this.product.getProductId(), this.index));
			// Two or more merged types open the chooser in quick mode at index 0; otherwise
			// showPayFall receives type 1.
			if (payType.size() > 1) {
				OGSDKShopCenter.getInstance().showPayType(
						OGSdkThran.mApp,
						this.product,
						OGSDKShopData.getInstance().getPayTypeMerge(
								OGSDKShopData.getInstance().getQuickMore(this.product.getProductId(), this.index)),
						0, true, ShopMode.QUICK.getCode());
			} else {

				OGSDKShopCenter.getInstance().showPayFall(OGSdkThran.mApp, 1);

			}
		}

	}

}
