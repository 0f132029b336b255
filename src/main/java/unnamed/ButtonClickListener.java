/*
 * Attached to the panel's claim image button; a click closes the check-in panel through
 * cancelPendingRequest.
 */
package unnamed;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final CheckinPanel owner;

	ButtonClickListener(CheckinPanel panel) {
		this.owner = panel;
	}

	@Override
    public void onClick(View view) {
		this.owner.cancelPendingRequest();
	}
}
