/*
 * Polls on its Timer's thread like ShopListTimerTask but also carries a ViewGroup: once
 * DownloadConfig.getInstance().isMustUpdate() returns true it posts a ViewShopListRunnable with
 * every captured value to the UI thread and cancels the timer, so the ViewGroup overload of
 * getShopList is posted at most once.
 */
package dravovan;

import android.app.Activity;
import android.view.ViewGroup;

import com.og.unite.shop.OGSDKShopCenter;
import com.og.unite.shop.OGSdkIShopCenter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 条件满足后在UI线程中获取商城列表，并取消定时器
 */
public class ViewShopListTimerTask extends TimerTask {

	/**
	 * Package-visible because ViewShopListRunnable reads it through owner.
	 */
	final OGSDKShopCenter shopCenter;
	private final Activity activity;
	private final Timer timer;
	private final String payParam;
	private final String extParam;
	private final ViewGroup viewGroup;
	private final OGSdkIShopCenter shopInterface;

	public ViewShopListTimerTask(OGSDKShopCenter eq, Activity activity,
			Timer timer, String payParam, String extParam, ViewGroup viewGroup,
			OGSdkIShopCenter shopInterface) {
		shopCenter = eq;
		this.activity = activity;
		this.timer = timer;
		this.payParam = payParam;
		this.extParam = extParam;
		this.viewGroup = viewGroup;
		this.shopInterface = shopInterface;
	}

	@Override
	public void run() {
		if (DownloadConfig.getInstance().isMustUpdate()) {
			activity.runOnUiThread(new ViewShopListRunnable(this, activity,
					payParam, extParam, viewGroup,shopInterface));
			timer.cancel();
		}
	}
}
