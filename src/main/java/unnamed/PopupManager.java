/*
 * Singleton owner of the one PopupView. Callers set the player id first; show() then posts what 3
 * to the UI handler rather than building the popup here. dismiss removes the container view and
 * drops the PopupView, so the next getPopup starts fresh with popupId 0 and the id must be set
 * again.
 */
package unnamed;

import com.elteria.thran.R;
import android.os.Message;

import com.elteria.thran.OGWorld;

public class PopupManager {
    private static PopupManager instance;
    private PopupView popup;

    public static PopupManager getInstance() {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }

    public void setPopupId(int id) {
        getPopup().popupId = id;
    }

    public PopupView getPopup() {
        if (popup == null) {
            popup = new PopupView();
        }
        return popup;
    }

    public void show() {
        Message message = new Message();
        message.what = 3;
        OGWorld.instance.uiHandler.sendMessage(message);
    }

    public void dismiss() {
        AppUtil.removeChildById(R.id.popupContainer);
        if (popup != null) {
            popup = null;
        }
    }
}
