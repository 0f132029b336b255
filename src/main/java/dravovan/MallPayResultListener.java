/*
 * Handles the outcome of a mall payment on the host dialog's activity. Code 0 shows the success
 * view; any other code offers the product's other payment methods or a failure view.
 */
package dravovan;

import android.util.Log;

import com.og.unite.charge.OGSdkIPayCenter;
import com.og.unite.common.OGSdkPub;
import com.og.unite.shop.OGSDKShopCenter;
import com.og.unite.shop.bean.OGSDKShopData;

import java.util.ArrayList;

class MallPayResultListener implements OGSdkIPayCenter {
	final PayDialog host;
	private final ShopProduct product;

	MallPayResultListener(final PayDialog host, final ShopProduct product) {
		this.host = host;
		this.product = product;
	}
	
	@Override
	public void onPayResult(int resultCode, String resultMsg) {
		Log.i("devuser", "showdapter...arg0==" + resultCode + "///arg1 == " + resultMsg);
		if (resultCode == 0) {
			OGSdkPub.writeFileLog(4, "resultID = Success" + resultCode);
			OGSDKShopCenter.getInstance().showPaySuccess(host.activity);
		} else {
			ArrayList payType = OGSDKShopData.getInstance().getPayTypeMerge(OGSDKShopData.getInstance().getPidPay(this.product.getProductId()));
			// The merged pay-type list comes from the product's pid pay entries. With two or more,
			// the chooser opens in mall mode at index 0; otherwise showPayFall gets type 2.
			if (payType.size() > 1 ) {
				// 至少2种方式pay
				OGSDKShopCenter.getInstance().showPayType(host.activity, this.product, OGSDKShopData.getInstance().getPayTypeMerge(OGSDKShopData.getInstance().getPidPay(product.getProductId())), 0, true, ShopMode.MALL.getCode());
				
			} else {
				// 一种方式pay
				OGSDKShopCenter.getInstance().showPayFall(host.activity, 2);
			}
			
		}

	}

}
