/*
 * Action-button listener that queues event 1310723, which GameState2.handleEvent answers by
 * calling destroy.
 */
package unnamed;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {

    final MenuPanel menuPanel;

    RefreshClickListener2(final MenuPanel menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override
    public void onClick(final View view) {
        OGEvent event = new OGEvent(1310723);
        EventQueue.getInstance().addEvent(event);
    }
}
