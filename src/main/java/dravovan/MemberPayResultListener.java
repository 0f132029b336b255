/*
 * Reacts to a member payment result using the application context. Code 0 shows the success view;
 * other codes look up the product's alternative pay types under the member item type.
 */
package dravovan;

import com.og.unite.charge.OGSdkIPayCenter;
import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;
import com.og.unite.shop.OGSDKShopCenter;
import com.og.unite.shop.bean.OGSDKShopData;

import java.util.ArrayList;

class MemberPayResultListener implements OGSdkIPayCenter {
	final MemberPayClickListener host;
	private final ShopProduct product;

	MemberPayResultListener(final MemberPayClickListener host, final ShopProduct product){
		this.host = host;
		this.product = product;
	}
	
	@Override
	public void onPayResult(int resultCode, String resultMsg) {
		OGSdkPub.writeFileLog(4 , "addQuickHole...arg0==" + resultCode + "///arg1 == " + resultMsg);

		if (resultCode == 0) {
			OGSdkPub.writeFileLog(4 , "resultID = Success" + resultCode);
			OGSDKShopCenter.getInstance().showPaySuccess(OGSdkThran.mApp);
		} else {
			OGSdkPub.writeFileLog(4 , "resultID = Fall"+ resultCode);
			ArrayList payType = OGSDKShopData.getInstance()
					.getPayTypeMerge(OGSDKShopData.getInstance().getQuickMore(this.product.getProductId(), ItemType.MEMEBER.getCode()));
			// With at least two merged pay types, the chooser opens in quick mode at index 0. With
			// one or none, showPayFall gets type 1, the same type the quick-hole listener uses.
			if (payType.size() > 1) {
				//至少2种方式pay
				OGSDKShopCenter.getInstance()
				.showPayType(OGSdkThran.mApp,  this.product,OGSDKShopData.getInstance()
					.getPayTypeMerge(OGSDKShopData.getInstance().getQuickMore(this.product.getProductId(), ItemType.MEMEBER.getCode())),0, true, ShopMode.QUICK.getCode());
			} else {
				//一种方式pay
				OGSDKShopCenter.getInstance()
					.showPayFall(OGSdkThran.mApp,1);
				
			}
		}

	}

}
