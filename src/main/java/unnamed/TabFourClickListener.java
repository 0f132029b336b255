/*
 * Tab four's click handler. It marks index 3 as the new tab, lets switchText animate the caption,
 * records 3 as the previous tab for the next click and highlights only tab four.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;

class TabFourClickListener implements View.OnClickListener {

    final MenuPanel menuPanel;

    TabFourClickListener(final MenuPanel menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override
    public void onClick(final View view) {
        // Example: right after tab one (pendingTab 0), this gives 3 > 0, so switchText takes its
        // loadAnim8 branch.
        menuPanel.currentTab = 3;
        menuPanel.switchText(OGWorld.instance.getString(2131034446),
                Integer.valueOf(view.getTag().toString()).intValue());
        // Stored after switchText so that the next click compares against index 3.
        menuPanel.pendingTab = 3;
        menuPanel.tabOne.setBackgroundDrawable(menuPanel.inactiveBackground);
        menuPanel.tabTwo.setBackgroundDrawable(menuPanel.inactiveBackground);
        menuPanel.tabThree.setBackgroundDrawable(menuPanel.inactiveBackground);
        menuPanel.tabFour.setBackgroundDrawable(menuPanel.activeBackground);
    }
}
