/*
 * Click handler for the system tab. When the clicked tag differs from currentTab, ignoring case,
 * it selects the system key, gives the everyday tab systemTabDrawable and calls refreshTabs.
 */
package unnamed;

import android.view.View;

class SystemTabListener implements View.OnClickListener {
	final ItemScreen owner;

	SystemTabListener(ItemScreen self) {
		owner = self;
	}

	@Override
	public void onClick(View v) {		
		if (!owner.currentTab.equalsIgnoreCase((String)v.getTag())){
			owner.currentTab = owner.systemKey;
			owner.systemTab.setBackgroundDrawable(ItemScreen.selectedTabDrawable);
			owner.everydayTab.setBackgroundDrawable(ItemScreen.systemTabDrawable);
			owner.refreshTabs();
		}
	}

}
