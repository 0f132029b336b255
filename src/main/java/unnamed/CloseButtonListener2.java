/*
 * Click handler for the result popup's confirm button; it closes its owning popup.
 */
package unnamed;

import android.view.View;

class CloseButtonListener2 implements View.OnClickListener {
	final ResultPopup owner;
	
	CloseButtonListener2(ResultPopup p) {
		owner = p;
	}
	
	@Override
	public void onClick(View v) {
		owner.close();
	}
}
