/*
 * Turns each message posted by HallView.refreshRooms into a tab switch: msg.what picks the tab and
 * the bundle's roomAnimation flag is passed as isFirstLoad.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class HallMessageHandler extends Handler {
    final HallView hallView;

    HallMessageHandler(HallView hallView) {
        super();
        this.hallView = hallView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        boolean isClicked = msg.getData().getBoolean(HallController.roomAnimation);
        hallView.setRoomTab(msg.what, isClicked);
    }
}
