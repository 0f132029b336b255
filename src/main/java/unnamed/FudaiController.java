/*
 * Lazily created singleton module that drives a PricePage. onRegister records the previous state
 * and has the page send its open request, and update hands each tick to the shared EventQueue with
 * this module. handleEvent dispatches on event ids. The fetch events show a waiting dialog and
 * start an HTTP request of type 1 or type 2 through HttpRequestManager, whose callbacks pass the
 * reply to the page's sendRequest under 2686981 or 2686983, the same ids this switch forwards to
 * onPriceListAck and onDrawAck. The page is built on demand by getPanel and dropped in
 * onUnregister.
 */
package unnamed;

import android.os.Bundle;

import com.elteria.thran.OGWorld;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FudaiController extends RegisteredModule {

    /**
     * Value reported by getHandle, taken from StateController.getPreviousState in onRegister, so
     * it stays 0 until the module is first registered.
     */
    private int state;
    /**
     * Created by getPanel and nulled in onUnregister, so a getPanel after unregistering builds a
     * fresh page.
     */
    private PricePage panel;
    private static FudaiController instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static FudaiController getInstance() {
        if (instance == null) {
            instance = new FudaiController();
        }
        return instance;
    }

    @Override
    public void update(float f) {      
        EventQueue.getInstance().update(f, this);
    }

    @Override
    public void handleEvent(OGEvent event) {
        String dialogText;
        // Ids not listed fall to default and are ignored.
        switch (event.eventId) {
            case 2686977: {
                getInstance().getPanel().openView();
            }
            break;
            case 2686978: {
                OGWorld.instance.scene.refresh();
            }
            break;
            // Leaving the module queues two follow-up events before destroy(), then notifies
            // closeListener only if one has been set.
            case 2686979: {
                EventQueue.getInstance().addEvent(new OGEvent(65540));
                EventQueue.getInstance().addEvent(new OGEvent(1114215));
                destroy();
                DebugLog.log("EVENT_ID_ST_FUDAI_BACK_TO_LASTUI: mOnViewCloseListener=" + closeListener);
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
            break;
            case 2686980: {
                // Same string resource and 8000L value as case 2686982; when the dialog times out,
                // ShowDialogCancelListener posts a UI refresh.
                dialogText = OGWorld.instance.getString(2131034168);
                AppUtil.showDialogOnUi(OGWorld.instance, true, dialogText, 8000L, new ShowDialogCancelListener(this));
                String url = ServerConfig.getBagListUrl + "&gameId=" + AppUtil.getDefaultText() + "&uid=" + GameData.getUsername();
                // Type 1 makes HttpRequestManager hand the reply, or "[]" on timeout or error, to
                // the page under id 2686981.
                HttpRequestManager.getInstance().sendHttpRequest(url, 1);
            }
            break;
            case 2686981: {
                getInstance().getPanel().onPriceListAck(event.getStringValue());
            }
            break;
            case 2686982: {
                dialogText = OGWorld.instance.getString(2131034168);
                AppUtil.showDialogOnUi(OGWorld.instance, true, dialogText, 8000L, new ShowDialogRetryListener(this));
                // Starts empty so the request is still sent, with an empty ticket, if encoding
                // throws.
                String ticket = "";
                try {
                    // URL-encoding stops characters such as & or spaces in the value from
                    // splitting the query string.
                    ticket = URLEncoder.encode(GameData.getCity(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String url = ServerConfig.getBagAwardUrl + "&gameId="
                        + AppUtil.getDefaultText() + "&uid="
                        + GameData.getUsername() + "&ticket=" + ticket;
                // Type 2 makes HttpRequestManager hand the reply, or "[]" on failure, to the page
                // under id 2686983.
                HttpRequestManager.getInstance().sendHttpRequest(url, 2);
            }
            break;
            case 2686983: {
                getInstance().getPanel().onDrawAck(event.getStringValue());
            }
            break;
            case 2686984: {
                getInstance().getPanel().refreshPrizes();
            }
            break;
            case 2686985: {
                // Reads the "desp" key; if it is absent, Bundle.getString returns null and null is
                // passed to showResult.
                Bundle bundle = event.getBundleValue();
                String priceDescription = bundle.getString("desp");
                DebugLog.log("EVENT_ID_ST_FUDAI_SHOW_RESULT: desp=" + priceDescription);
                getInstance().getPanel().showResult(priceDescription);
            }
            break;
            case 2686986: {
                DebugLog.log("EVENT_ID_ST_FUDAI_HIDE_RESULT:");
                getInstance().getPanel().hideMask();
            }
            break;
            case 2686987: {
                DebugLog.log("EVENT_ID_ST_FUDAI_SHOW_RESULT_BG:");
                getInstance().getPanel().showMask();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onRegister() {
        // Captured before the open request, so getHandle already reports the prior state while the
        // page loads.
        state = StateController.getPreviousState();
        getPanel().sendOpenRequest();
    }

    @Override
    public void onUnregister() {
        // The check covers unregistering before any getPanel call; clearing the field lets a later
        // getPanel build a new page.
        if (panel != null) {
            panel.hideView();
            panel = null;
        }
        // Runs whether or not a page existed.
        AppUtil.removeChildById(2131297473);
    }

    @Override
    public int getId() {
        // Module id; every event id handled above is this value plus 1 to 11, for example 2686976
        // + 3 = 2686979.
        return 2686976;
    }

    @Override
    public int getHandle() {
        return state;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
        // getPanel rebuilds the page if onUnregister has already dropped it, so requestDraw always
        // has a target.
        getPanel().requestDraw();
    }

    public PricePage getPanel() {
        if (panel == null) {
            panel = new PricePage();
        }
        return panel;
    }

    private static OnViewCloseListener closeListener;

}
