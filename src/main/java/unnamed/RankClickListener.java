/*
 * On click, writes an empty log entry and registers the rank data manager only when the network
 * check passes. The analytics event is recorded either way.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;
import com.umeng.analytics.MobclickAgent;

class RankClickListener implements View.OnClickListener {

    final HallView owner;

    RankClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        OGLogger.writeLog1("", false);
        boolean flag = AppUtil.checkNetworkOrToast();
        if (flag) {
            RankDataManager.getInstance().register();
        }
        MobclickAgent.onEvent(OGWorld.instance, "UMENG_RANK");
    }

}
