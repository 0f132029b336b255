/*
 * Tab one's click handler. It marks index 0 as the new tab, lets switchText animate the caption,
 * records 0 as the previous tab and highlights only tab one.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;

class TabOneClickListener implements View.OnClickListener {

    final MenuPanel menuPanel;

    TabOneClickListener(final MenuPanel menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override
    public void onClick(final View view) {
        // Set before switchText so that the comparison sees the new 0 against the previous
        // pendingTab.
        menuPanel.currentTab = 0;
        menuPanel.switchText(OGWorld.instance.getString(2131034444),
                Integer.valueOf(view.getTag().toString()).intValue());
        // Clicking the same tab again still resets the backgrounds and leaves both indexes equal.
        menuPanel.pendingTab = 0;
        menuPanel.tabOne.setBackgroundDrawable(menuPanel.activeBackground);
        menuPanel.tabTwo.setBackgroundDrawable(menuPanel.inactiveBackground);
        menuPanel.tabThree.setBackgroundDrawable(menuPanel.inactiveBackground);
        menuPanel.tabFour.setBackgroundDrawable(menuPanel.inactiveBackground);
    }
}
