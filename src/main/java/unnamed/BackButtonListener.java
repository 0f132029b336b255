/*
 * Click handler that closes its owning ResultPopup whenever the view is tapped.
 */
package unnamed;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
	final ResultPopup owner;
	
	BackButtonListener(ResultPopup p) {
		owner = p;
	}
	
	@Override
	public void onClick(View v) {
		owner.close();
	}
}
