/*
 * Attached to the panel's outer layout; a click closes the check-in panel through
 * cancelPendingRequest.
 */
package unnamed;

import android.view.View;

class PanelClickListener implements View.OnClickListener {
    final CheckinPanel owner;

	PanelClickListener(CheckinPanel panel) {
		this.owner = panel;
	}

	@Override
    public void onClick(View view) {
		this.owner.cancelPendingRequest();
	}
}
