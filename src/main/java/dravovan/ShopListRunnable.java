/*
 * Posted by ShopListTimerTask through runOnUiThread; run calls getShopList on the owner's
 * shopCenter with the activity, both parameter strings and the callback captured at construction,
 * so the call happens on the UI thread.
 */
package dravovan;

import android.app.Activity;

import com.og.unite.shop.OGSdkIShopCenter;

/**
 * 在UI线程中调用getShopList
 */
class ShopListRunnable implements Runnable {
	final ShopListTimerTask owner;
	private final Activity activity;
	private final String payParam;
	private final String extParam;
	private final OGSdkIShopCenter shopInterface;

	ShopListRunnable(ShopListTimerTask eq1, Activity activity,
			String payParam,String extParam,OGSdkIShopCenter shopInterface) {
		owner = eq1;
		this.activity = activity;
		this.payParam = payParam;
		this.extParam = extParam;
		this.shopInterface = shopInterface;
	}

	@Override
	public void run() {
		owner.shopCenter.getShopList(activity, payParam,extParam,shopInterface);
	}
}
