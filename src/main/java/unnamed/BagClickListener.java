/*
 * Handles a tap on the hall's bag button: records an analytics event, sets the shared GameData
 * mode to 1, then calls register on the client connection.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;
import com.umeng.analytics.MobclickAgent;

class BagClickListener implements android.view.View.OnClickListener {
    final HallView hallView;

    BagClickListener(HallView hallView) {
        super();
        this.hallView = hallView;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(OGWorld.instance, "UMENG_BAG");
        GameData.mode = 1;
        ClientConnection.getInstance().register();
    }
}
