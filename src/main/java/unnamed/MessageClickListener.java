/*
 * Clicking the panel button bound in BasePage.findViews queues 3211273; MessageDispatcher routes
 * it to onRefreshList, which redraws the count and both lists.
 */
package unnamed;

import android.view.View;

/** OnClickListener that posts event 3211273 (refresh the lists). */
class MessageClickListener implements View.OnClickListener {
    final BasePage host;

    MessageClickListener(BasePage host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        OGEvent event = new OGEvent(3211273);
        EventQueue.getInstance().addEvent(event);
    }
}
