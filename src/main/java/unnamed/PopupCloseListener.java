/*
 * Click listener on the popup container. It posts a message with what set to 5 to OGWorld's UI
 * handler and leaves the response to that handler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.elteria.thran.OGWorld;

class PopupCloseListener implements View.OnClickListener {

    final PopupView popupView;

    PopupCloseListener(final PopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public void onClick(final View view) {
        Message message = new Message();
        message.what = 5;
        OGWorld.instance.uiHandler.sendMessage(message);
    }
}
