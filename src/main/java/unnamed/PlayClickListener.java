/*
 * Click handler that, only when the network check passes, sets GameData.mode to 4 before calling
 * register on the ClientConnection singleton.
 */
package unnamed;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    PlayClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View view) {
        if (AppUtil.checkNetworkOrToast()) {
            GameData.mode = 4;
            ClientConnection.getInstance().register();
        }
    }
}
