/*
 * OK-button handler: hides the quick-charge view, queues the payment request with the reply's
 * product and package ids, and logs analytics.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;
import com.umeng.analytics.MobclickAgent;

class QuickChargeOkListener implements View.OnClickListener{
	final QuickChargeDialog owner;
	QuickChargeOkListener(QuickChargeDialog dialog){
		owner = dialog;
	}
	@Override
	public void onClick(View v) {
		owner.hideView();
		owner.sendPaymentRequest(owner.productId, owner.sdkPackageId);
		MobclickAgent.onEvent(OGWorld.instance, "UMENG_QUICKCHARGE_OK", owner.buildEventParams());
	}
}
