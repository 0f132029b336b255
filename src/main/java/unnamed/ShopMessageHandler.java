/*
 * Dispatches UI-thread messages for the game world. Each message becomes an OGEvent, goes to the
 * message box when its code is in that range, and is broadcast to every pending scene state. It
 * then triggers one action chosen by its exact code: back handling, scene switching, saving
 * preferences, exit, requesting the shop list through the SDK, or socket requests. Any exception
 * is printed and swallowed, so a failing step ends handling of that message without escaping
 * handleMessage.
 */
package unnamed;

import com.elteria.thran.R;
import android.os.Handler;
import android.os.Message;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;
import com.og.unite.shop.OGSDKShopCenter;

import java.util.Collection;

public class ShopMessageHandler extends Handler {
    final OGWorld world;
    
    public ShopMessageHandler(OGWorld world) {
        this.world = world;
    }
    
    @Override
    public void handleMessage(Message message) {
        try {
            // Keeps only the upper 16 bits of the code, so 196608 (0x30000) selects every code
            // from 0x30000 to 0x3FFFF.
            int type = message.what & 0xffff0000;
            OGEvent event = new OGEvent(message.what);
            // A "param" string becomes the event's string value. Otherwise the whole bundle is
            // attached, and the 65543 case depends on that bundle to read its flags.
            if (message.getData() != null) {
                if (message.getData().getString("param") != null) {
                    event.setStringValue(message.getData().getString("param"));
                } else {
                    event.setBundleValue(message.getData());
                }
            }
            if (type == 196608) {
                MessageBoxManager.getInstance().handleMessage(message);
            }
            // Locked because pending is iterated while other threads may change it.
            synchronized (OGWorld.instance.scene.pending) {
                for (Integer stateId : (Collection<Integer>) OGWorld.instance.scene.pending) {
                    // Code 65538 makes each pending state show itself instead of receiving the
                    // event.
                    if (message.what == 65538) {
                        StateController.createForState(stateId.intValue()).onShow();
                    } else {
                        StateController.createForState(stateId.intValue()).onEvent(event);
                    }
                }
            }
            switch (message.what) {
                case 65537:
                    DebugLog.log("[OGMSGBox.getInstance().hasMsgBoxShown()]=" + MessageBoxManager.getInstance().isDialogShowing() + "/" + LoadingController.getInstance().isShowing() + "/" + AppUtil.indexOfChildInRelativeLayout(R.id.D_ALERT_DIALOG));
                    // Back handling works in steps. An open message box absorbs the back press.
                    // Otherwise an open loading view is backed out first. Only when no alert
                    // dialog child is in the layout does the current state hide.
                    if (!MessageBoxManager.getInstance().isDialogShowing()) {
                        if (LoadingController.getInstance().isShowing()) {
                            LoadingController.getInstance().onBack();
                            return;
                        } else if (AppUtil.indexOfChildInRelativeLayout(R.id.D_ALERT_DIALOG) == -1) {
                            StateController.createForState(StateController.getCurrentState()).onHide();
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                case 65539:
                    StateController.createForState(StateController.getCurrentState()).switchScene();
                    SoundManager.stopMusic();
                    return;
                case 65540:
                    StateController.createForState(StateController.getCurrentState()).savePreference(false);
                    return;
                case 65541:
                    StateController.createForState(StateController.getCurrentState()).savePreference(true);
                    return;
                case 65542:
                    AppUtil.exitApp();
                    return;
                case 65543:
                    event.getBundleValue().getInt("action");
                    // The bundle's showloading flag decides whether a loading dialog appears. The
                    // dialog times out after 12000 ms, and ShopDialogCallback then posts a UI
                    // refresh.
                    boolean showloading = event.getBundleValue().getBoolean("showloading");
                    if (showloading) {
                        String shop_opening = OGWorld.instance.getString(R.string.shop_opening);
                        AppUtil.showDialogOnUi(OGWorld.instance, true, shop_opening, 12000, new ShopDialogCallback(this));
                    }
                    DebugLog.log("getShopList un=" + GameData.getUsername());
                    OGLogger.writeLog1("取ShopList开始", false);
                    // The result arrives asynchronously in ShopListCallback, which stores the JSON
                    // for the parser.
                    OGSDKShopCenter.getInstance().getShopList(OGWorld.instance, GameData.getUsername(), "isMashangNewVersion", new ShopListCallback(this));
                    return;
                case 65544:
                case 65548:
                case 65549:
                case 65550:
                default:
                    return;
                case 65545:
                    HallCommonSocketConn.getInstance().sendGoodsReq();
                    return;
                case 65546:
                    HallCommonSocketConn.getInstance().sendHeadPicListReq();
                    return;
                case 65547:
                    DebugLog.log("onRefreashBroadCastList status=" + StateController.getStateName(StateController.getCurrentState()));
                    StateController.createForState(StateController.getCurrentState()).onResume();
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
