/*
 * Polls on its Timer's thread: each run checks DownloadConfig.getInstance().isMustUpdate(), and
 * only when it is true posts a ShopListRunnable to the UI thread and cancels the timer, so the
 * request is posted at most once.
 */
package dravovan;

import android.app.Activity;

import com.og.unite.shop.OGSDKShopCenter;
import com.og.unite.shop.OGSdkIShopCenter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 条件满足后在UI线程中获取商城列表，并取消定时器
 */
public class ShopListTimerTask extends TimerTask {

	/**
	 * Package-visible so ShopListRunnable can reach it through owner.
	 */
	final OGSDKShopCenter shopCenter;
	private final Activity activity;
	private final Timer timer;
	private final String payParam;
	private final String extParam;
	private final OGSdkIShopCenter shopInterface;

	public ShopListTimerTask(OGSDKShopCenter eq, Activity activity,
			Timer timer, String payParam,String extParam,OGSdkIShopCenter shopInterface) {
		shopCenter = eq;
		this.activity = activity;
		this.timer = timer;
		this.payParam = payParam;
		this.extParam = extParam;
		this.shopInterface = shopInterface;
	}

	@Override
	public void run() {
		if (DownloadConfig.getInstance().isMustUpdate()) {
			activity.runOnUiThread(new ShopListRunnable(this, activity, payParam,extParam,shopInterface));
			timer.cancel();
		}
	}
}
