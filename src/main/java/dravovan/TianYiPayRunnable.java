/*
 * Runs a TianYi payment. It gets the PayHelper for the third's context, initialises it with appId
 * and appKey, sets a timeout of 20000, then pays for productCode using the third's handler and
 * statement.
 */
package dravovan;

import com.ffcs.inapppaylib.PayHelper;
import com.og.unite.charge.third.TianYiThird;

public class TianYiPayRunnable implements Runnable {
	final TianYiThird third;
	private final String appId;
	private final String appKey;
	private final String productCode;

	public TianYiPayRunnable(TianYiThird third, String appId,String appKey,String productCode) {
		this.third = third;
		this.appId = appId;
		this.appKey = appKey;
		this.productCode = productCode;
	}

	@Override
	public void run() {
		PayHelper mPayHelper = PayHelper.getInstance(third.mContext);
		mPayHelper.init(appId, appKey);
		// 支付超时时间
		mPayHelper.settimeout(20000);
		mPayHelper.pay(third.mContext, productCode, third.mhandler, third.statement);
	}

}
