/*
 * Posts event 1114216 to the shared EventQueue, with no string value, each time the bound view is
 * clicked.
 */
package unnamed;

import android.view.View;

class ServiceRequestClickListener implements View.OnClickListener {

    final HallView owner;

    ServiceRequestClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        OGEvent event = new OGEvent(1114216);
        EventQueue.getInstance().addEvent(event);
    }

}
