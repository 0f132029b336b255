/*
 * Shows a dialog whose body is a string resource formatted with the app version, user name and
 * user id. The dialog's 升级 button carries code 1114214.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;

class UpgradeClickListener implements View.OnClickListener {

    final HallView owner;

    UpgradeClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        String s = AppUtil.formatArgs(OGWorld.instance.getString(2131034452),
            AppUtil.getAppVersion(), GameData.getUserName(), GameData.getUserId());
        MessageBoxManager.getInstance().showFullDialog("升级有礼", s, 0, 0, "none", -1, "升级", 1114214, "none", -1, true, -1);
    }

}
