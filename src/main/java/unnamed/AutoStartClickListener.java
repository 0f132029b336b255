/*
 * Click handler for the quick-start button. While HallController.updateNeeded is set it shows a
 * dialog and stops, and it also stops when the network check fails. Otherwise it may turn
 * GameData.isDebug on from an online Umeng config parameter, then queues event 1114172.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;
import com.umeng.analytics.MobclickAgent;

class AutoStartClickListener implements View.OnClickListener {
    final HallPanel2 owner;

    AutoStartClickListener(HallPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The update dialog ends the click here, so no event is queued.
        if (HallController.updateNeeded) {
            MessageBoxManager.getInstance().showFullDialog(
                    "提示",
                    "更新后才能进入游戏",
                    0,
                    0,
                    "none",
                    -1,
                    "准奏",
                    65542,
                    "none",
                    -1, false, -1);
            return;
        }
        if (!AppUtil.checkNetworkOrToast()) {
            return;
        } else {
            // The channel-prefixed key is tried first, and a null or empty value falls back to the
            // plain key. Only the exact value "true" sets isDebug, and nothing here sets it back
            // to false.
            String str_autostartgame = AppUtil.getChannelId()
                    + "_autostartgame";
            String autostartgame = MobclickAgent.getConfigParams(
                    OGWorld.instance.appContext, str_autostartgame);
            if (autostartgame == null || autostartgame.equals("")) {
                autostartgame = MobclickAgent.getConfigParams(
                        OGWorld.instance.appContext, "autostartgame");
            }
            if (autostartgame != null && autostartgame.equals("true")) {
                GameData.isDebug = true;
            }
        }
        OGEvent var_e = new OGEvent(1114172);
        EventQueue.getInstance().addEvent(var_e);
    }
}
