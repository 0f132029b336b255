/*
 * Attached to the claim button; a click refreshes the event panel through EventAckScreen, then
 * closes the check-in panel.
 */
package unnamed;

import android.view.View;

class CheckinClaimListener implements View.OnClickListener {
    final CheckinPanel owner;

	CheckinClaimListener(CheckinPanel panel) {
		this.owner = panel;
	}

	@Override
    public void onClick(View view) {
        EventAckScreen.getInstance();
        EventAckScreen.refreshEventPanel();
		this.owner.cancelPendingRequest();
	}
}
