/*
 * Click handler for the everyday tab. When the clicked view's tag differs from currentTab,
 * ignoring case, it selects the everyday key, swaps the tab backgrounds and rebuilds the list
 * through refreshTabs.
 */
package unnamed;

import android.view.View;

class EverydayTabListener implements View.OnClickListener {
	final ItemScreen owner;

	EverydayTabListener(ItemScreen self) {
		owner = self;
	}

	@Override
	public void onClick(View v) {
		if (!owner.currentTab.equalsIgnoreCase((String)v.getTag())){
			owner.currentTab = owner.everydayKey;
			owner.systemTab.setBackgroundDrawable(ItemScreen.unselectedTabDrawable);
			owner.everydayTab.setBackgroundDrawable(ItemScreen.selectedTabDrawable);
			
			owner.refreshTabs();
		}
	}

}
