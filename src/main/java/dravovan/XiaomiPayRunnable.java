/*
 * Starts a unified payment for the given buy info on whichever thread runs it. It passes a
 * XiaomiPayListener bound to this runnable and the order id, so the result is reported against
 * that order.
 */
package dravovan;

import com.og.unite.charge.third.XiaomiThird;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class XiaomiPayRunnable implements Runnable{
	final XiaomiThird	t;
	private final MiBuyInfo buyInfo;
	private final String orderId;
	
	public XiaomiPayRunnable(XiaomiThird pt, MiBuyInfo buyInfo, String orderId)
	{
		t = pt;
		this.buyInfo = buyInfo;
		this.orderId = orderId;
	}
	
	@Override
	public  void run() {
		MiCommplatform.getInstance().miUniPay(t.mActivity, buyInfo, new XiaomiPayListener(this, orderId));
	}
}
