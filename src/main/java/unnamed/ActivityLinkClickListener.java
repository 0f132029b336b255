/*
 * Handles a click in the hall by building an activity-page URL from server, user and device
 * fields. It hands the URL to the main state's dialog, registers that state and logs an analytics
 * event.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;
import com.umeng.analytics.MobclickAgent;

class ActivityLinkClickListener implements View.OnClickListener {

    final HallView owner;

    ActivityLinkClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        // Values are joined by plain concatenation with no URL encoding. The username goes
        // straight after projectUrl with no separator, and GameData.getCity() supplies the token
        // value.
        String url = ServerConfig.projectUrl + GameData.getUsername() + "&token=" + GameData.getCity() + "&cid=" + AppUtil.getChannelId() + "&package=" + AppUtil.getPackageNameSafe() + "&vid=" + AppUtil.getAppVersion() + "&gid=" + AppUtil.getDefaultText() + "&appid=" + AppUtil.getAppId() + "&imsi=" + AppUtil.getSubscriberId();
        MainState.getInstance().getDialog().setText(url);
        MainState.getInstance().register();
        MobclickAgent.onEvent(OGWorld.instance, "UMENG_ACTIVITY");
    }

}
