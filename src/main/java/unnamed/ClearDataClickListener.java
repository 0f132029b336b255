/*
 * Click handler that obtains the EventAckScreen singleton first and then calls its static
 * refreshEventPanel method.
 */
package unnamed;

import android.view.View;

class ClearDataClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    ClearDataClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View view) {
        EventAckScreen.getInstance();
        EventAckScreen.refreshEventPanel();
    }
}
