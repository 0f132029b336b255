/*
 * Opens the notice dialog from the hall. After a network check and a back-stack check, it queues
 * event 1114151 with the notice URL and logs an analytics event.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;
import com.umeng.analytics.MobclickAgent;

class NoticeClickListener implements View.OnClickListener {
    final HallView owner;

    NoticeClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v) {
        boolean flag = AppUtil.checkNetworkOrToast();

        // Returns early when the network check fails. The back-stack test reads the top entry of
        // HallController.backStack, so the stack must not be empty here.
        if (!flag || (HallController.backStack.get(HallController.backStack.size() - 1) == null && ((Integer) HallController.backStack.get(HallController.backStack.size() - 1)).intValue() == 2)) {
            return;
        }

        OGEvent openDialogEvent = new OGEvent(1114151);
        // The URL is noticeUrl followed by the channel id, then the app version as verId, then
        // noticeType=0.
        openDialogEvent.setStringValue(ServerConfig.noticeUrl + AppUtil.getChannelId() + "&verId=" + AppUtil.getAppVersion() + "&noticeType=0");
        EventQueue.getInstance().addEvent(openDialogEvent);
        MobclickAgent.onEvent(OGWorld.instance, "UMENG_NOTICE");
    }

}
