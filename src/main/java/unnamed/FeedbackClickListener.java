/*
 * Closes the hall panel on a tap by calling HallPanel.dismiss with action code 5.
 */
package unnamed;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
	final HallPanel owner;

	FeedbackClickListener(HallPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss(5);
	}
}
