/*
 * Asks the owning page for the recharge detail list of the currently selected tab type.
 */
package unnamed;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
	final RechargePage page;

	DetailClickListener(RechargePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		page.requestPayDetailList(RechargePage.payType);

	}

}
