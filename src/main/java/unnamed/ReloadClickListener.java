/*
 * Makes the reload button re-request whichever list the page is currently showing.
 */
package unnamed;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final RechargePage page;

	ReloadClickListener(RechargePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		page.requestCurrentView();
	}

}
