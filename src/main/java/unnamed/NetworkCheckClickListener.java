package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;

/**
 * Opens the own profile from the hall's head image when the network is available, and otherwise shows an error dialog.
 */
class NetworkCheckClickListener implements View.OnClickListener {
    final HallView owner;

    NetworkCheckClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v) {
        if (HallController.getInstance().isNetworkAvailable(OGWorld.instance)) {
            String s = GameData.getUsername();
            // Opens the logged-in user's own profile.
            ProfileManager.getInstance().showProfile(s, false);
        } else {
            MessageBoxManager.getInstance().showFullDialog("提示", "亲，您的网络出错了", 0, 0, "none", -1, "准奏", 65539, "none", -1, false, -1);
        }
    }

}
