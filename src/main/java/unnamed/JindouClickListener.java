/*
 * Switches the page to pay type 2 when this tab is clicked, and does nothing if type 2 is already
 * selected.
 */
package unnamed;

import android.view.View;

class JindouClickListener implements View.OnClickListener {
	final RechargePage page;

	JindouClickListener(RechargePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		if (RechargePage.payType != 2) {
			DebugLog.log("begin req jindou");
			page.switchPayType(2);
		}

	}

}
