/*
 * On click, logs an analytics event and builds a URL from jubaoUrl with the username,
 * GameData.getCity() as token, the channel id and gid. It passes the URL to the main state's
 * dialog, registers that state and writes a log line.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;
import com.umeng.analytics.MobclickAgent;

class OnlineRewardClickListener implements View.OnClickListener {

    final HallView owner;

    OnlineRewardClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        MobclickAgent.onEvent(OGWorld.instance, "UMENG_AWARD");
        String url = ServerConfig.jubaoUrl + GameData.getUsername() + "&token=" + GameData.getCity() + "&cid=" + AppUtil.getChannelId() + "&gid=" + AppUtil.getDefaultText();
        // setText runs before register(), so the URL is already in place when the state registers.
        MainState.getInstance().getDialog().setText(url);
        MainState.getInstance().register();
        // the token value is left out of the log
        OGLogger.writeLog1(new StringBuilder(ServerConfig.jubaoUrl).append(GameData.getUsername()).append("&token=").append("&cid=").append(AppUtil.getChannelId()).append("&gid=").append(AppUtil.getDefaultText()).toString(), false);
    }

}
