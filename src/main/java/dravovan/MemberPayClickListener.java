/*
 * Closes the host dialog and starts a member product payment. The result listener is bound to the
 * separate hole product, so a failure looks up that product's other pay types.
 */
package dravovan;

import android.view.View;

import com.og.unite.charge.OGSdkPayCenter;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.shop.OGSDKShopCenter;

class MemberPayClickListener implements View.OnClickListener {
	private final ShopProduct holeProduct;
	final PayDialog host;
	private final ShopProduct product;

	MemberPayClickListener(final PayDialog host, final ShopProduct product, final ShopProduct shopProduct)
	{
		this.host = host;
		this.product = product;
		this.holeProduct = shopProduct;
	}
	
	@Override
	public void onClick(View v) {
		OGSdkPub.writeFileLog(4, "member ---------------------------------------------"+ OGSDKShopCenter.getInstance().menu_type); 
		host.dismiss();
		OGSdkPub.writeFileLog(4, "member ---------------------------------------------1"+ OGSDKShopCenter.getInstance().menu_type); 
		// Sets the shared shop menu_type to 1 before the pay call, so it is already in place when
		// the result listener opens another view.
		OGSDKShopCenter.getInstance().menu_type = 1;
		OGSdkPayCenter.getInstance().pay(host.activity, product.getSdkPackageId(), OGSdkUser.getInstance().getRolename(),
				product.getProductId(), "", "250", true,
				new MemberPayResultListener(this, holeProduct));

	}

}
