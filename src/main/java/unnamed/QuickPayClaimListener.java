/*
 * Attached to the quick-pay button; a click refreshes the event panel through EventAckScreen, then
 * closes the check-in panel.
 */
package unnamed;

import android.view.View;

class QuickPayClaimListener implements View.OnClickListener {
    final CheckinPanel owner;

	QuickPayClaimListener(CheckinPanel panel) {
		this.owner = panel;
	}

	@Override
    public void onClick(View view) {
        EventAckScreen.getInstance();
        EventAckScreen.refreshEventPanel();
		this.owner.cancelPendingRequest();
	}
}
