/*
 * Tab two's click handler. It marks index 1 as the new tab, lets switchText animate the caption,
 * records 1 as the previous tab for the next click and highlights only tab two.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;

class TabTwoClickListener implements View.OnClickListener {

    final MenuPanel menuPanel;

    TabTwoClickListener(final MenuPanel menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override
    public void onClick(final View view) {
        // Example: coming from tab one (pendingTab 0), this gives 1 > 0, so switchText takes its
        // loadAnim8 branch.
        menuPanel.currentTab = 1;
        menuPanel.switchText(OGWorld.instance.getString(2131034443),
                Integer.valueOf(view.getTag().toString()).intValue());
        // Stored after switchText so that the next click compares against index 1.
        menuPanel.pendingTab = 1;
        menuPanel.tabOne.setBackgroundDrawable(menuPanel.inactiveBackground);
        menuPanel.tabTwo.setBackgroundDrawable(menuPanel.activeBackground);
        menuPanel.tabThree.setBackgroundDrawable(menuPanel.inactiveBackground);
        menuPanel.tabFour.setBackgroundDrawable(menuPanel.inactiveBackground);
    }
}
