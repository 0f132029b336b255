/*
 * Close-button handler for the quick-charge dialog: cancels a pending request, then logs an
 * analytics event with the dialog's balance data.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;
import com.umeng.analytics.MobclickAgent;

class QuickChargeCancelListener implements View.OnClickListener{
	final QuickChargeDialog owner;
	QuickChargeCancelListener(QuickChargeDialog dialog){
		owner = dialog;
	}
	@Override
	public void onClick(View v) {
		owner.cancelPayment();
		MobclickAgent.onEvent(OGWorld.instance, "UMENG_QUICKCHARGE_CANCEL", owner.buildEventParams());
	}
}
