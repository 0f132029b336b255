/*
 * Switches the page to pay type 1 when this tab is clicked, and does nothing if type 1 is already
 * selected.
 */
package unnamed;

import android.view.View;

class JinbiClickListener implements View.OnClickListener {
	final RechargePage page;

	JinbiClickListener(RechargePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		if (RechargePage.payType != 1) {
			DebugLog.log("begin req jinbi");
			page.switchPayType(1);
		}

	}

}
