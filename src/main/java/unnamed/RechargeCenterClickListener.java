/*
 * Opens the recharge center. After a passing network check it sets RechargePage.payType to 1, has
 * ChargeController check pending charges and posts a loading action. The analytics event is logged
 * either way.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;
import com.umeng.analytics.MobclickAgent;

class RechargeCenterClickListener implements View.OnClickListener {

    final HallView owner;

    RechargeCenterClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        boolean flag = AppUtil.checkNetworkOrToast();
        if (flag) {
            RechargePage.payType = 1;
            ChargeController.getInstance().checkPending();
            AppUtil.postLoadingAction(0, false);
        }
        MobclickAgent.onEvent(OGWorld.instance, "UMENG_RECHARGE_CENTER");
    }

}
