/*
 * When the network check passes, starts a quick charge through QuickChargeModule with arguments
 * 1000, 0 and 1, then logs an analytics event. If the check fails, nothing happens.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;
import com.umeng.analytics.MobclickAgent;

class RechargeClickListener implements View.OnClickListener {

    final HallView owner;

    RechargeClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        boolean flag = AppUtil.checkNetworkOrToast();
        if (flag) {
            QuickChargeModule.getInstance();
            QuickChargeModule.startQuickCharge(1000L, 0L, 1);
            MobclickAgent.onEvent(OGWorld.instance, "UMENG_RECHARGE");
        }
    }

}
