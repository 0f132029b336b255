/*
 * UI-thread counterpart of ShopListRunnable for the getShopList overload that also takes a
 * ViewGroup: ViewShopListTimerTask posts it through runOnUiThread, and run passes the captured
 * activity, parameters, viewGroup and callback to owner.shopCenter.
 */
package dravovan;

import android.app.Activity;
import android.view.ViewGroup;

import com.og.unite.shop.OGSdkIShopCenter;

/**
 * 在UI线程中调用getShopList
 */
class ViewShopListRunnable implements Runnable {
	final ViewShopListTimerTask owner;
	private final Activity activity;
	private final String payParam;
	private final String extParam;
	private final ViewGroup viewGroup;
	private final OGSdkIShopCenter shopInterface;

	ViewShopListRunnable(ViewShopListTimerTask eq1, Activity activity,
			String payParam, String extParam, ViewGroup viewGroup,
			OGSdkIShopCenter shopInterface) {
		owner = eq1;
		this.activity = activity;
		this.payParam = payParam;
		this.extParam = extParam;
		this.viewGroup = viewGroup;
		this.shopInterface = shopInterface;
	}

	@Override
	public void run() {
		owner.shopCenter.getShopList(activity, payParam,extParam,viewGroup,shopInterface);
	}
}
