package unnamed;

import android.view.View;

/** OnClickListener that posts event 3211271 (toggle the message box). */
class GiftClickListener implements View.OnClickListener {
    final BasePage host;

    GiftClickListener(BasePage host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Reaches ChatController.onToggleBox through the dispatcher, which flips the message box.
        OGEvent event = new OGEvent(3211271);
        EventQueue.getInstance().addEvent(event);
    }
}
