/*
 * Clicking the send button queues 3211266; MessageDispatcher routes it to onSend, the same handler
 * that ChatPanel.requestSend and onHide reach.
 */
package unnamed;

import android.view.View;

/** OnClickListener that posts event 3211266. */
class SendClickListener implements View.OnClickListener {
    final BasePage host;

    SendClickListener(BasePage host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        OGEvent event = new OGEvent(3211266);
        EventQueue.getInstance().addEvent(event);
    }
}
