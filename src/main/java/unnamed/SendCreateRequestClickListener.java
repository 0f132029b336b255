/*
 * Click handler that, only when the network check passes, adds a new OGEvent with code 1114230 to
 * the EventQueue singleton.
 */
package unnamed;

import android.view.View;

class SendCreateRequestClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    SendCreateRequestClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View view) {
        if (AppUtil.checkNetworkOrToast()) {
            final OGEvent ogEvent = new OGEvent(1114230);
            EventQueue.getInstance().addEvent(ogEvent);
        }
    }
}
