/*
 * When the network check passes, logs an analytics event and registers the ChallengeScene. Without
 * a network, neither happens.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;
import com.umeng.analytics.MobclickAgent;

class TaskClickListener implements View.OnClickListener {

    final HallView owner;

    TaskClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v) {
        boolean flag = AppUtil.checkNetworkOrToast();
        if (flag) {
            MobclickAgent.onEvent(OGWorld.instance, "UMENG_TASK");
            ChallengeScene.getInstance().register();
        }
    }

}
