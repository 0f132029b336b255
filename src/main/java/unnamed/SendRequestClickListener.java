/*
 * Click handler that adds a new OGEvent with code 1441822 to the EventQueue singleton on each
 * click, with no network check.
 */
package unnamed;

import android.view.View;

class SendRequestClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    SendRequestClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View view) {
        final OGEvent ogEvent = new OGEvent(1441822);
        EventQueue.getInstance().addEvent(ogEvent);
    }
}
