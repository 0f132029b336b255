/*
 * Click handler for the prompt layout; it calls advance, which starts the prompt's out-animation
 * before the timer ends.
 */
package unnamed;

import android.view.View;

class PageAdvanceListener implements View.OnClickListener {
	final PromptFlipper owner;

	PageAdvanceListener(PromptFlipper self) {
		owner = self;
	}

	@Override
	public void onClick(View v) {
		owner.advance();
	}

}
