/*
 * Tab three's click handler. It marks index 2 as the new tab, sends a formatted caption to
 * switchText, records 2 as the previous tab and highlights only tab three.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;

class TabThreeClickListener implements View.OnClickListener {

    final MenuPanel menuPanel;

    TabThreeClickListener(final MenuPanel menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override
    public void onClick(final View view) {
        menuPanel.currentTab = 2;
        // The caption joins a resource string, the app version and the channel id through
        // AppUtil.formatArgs.
        String[] version = { OGWorld.instance.getString(2131034445),
                AppUtil.getAppVersion(), AppUtil.getChannelId() };
        menuPanel.switchText(AppUtil.formatArgs(version), Integer.valueOf(view
                .getTag().toString()).intValue());
        // Stored after switchText so that the next click compares against index 2.
        menuPanel.pendingTab = 2;
        menuPanel.tabOne.setBackgroundDrawable(menuPanel.inactiveBackground);
        menuPanel.tabTwo.setBackgroundDrawable(menuPanel.inactiveBackground);
        menuPanel.tabThree.setBackgroundDrawable(menuPanel.activeBackground);
        menuPanel.tabFour.setBackgroundDrawable(menuPanel.inactiveBackground);
    }
}
