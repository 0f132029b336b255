/*
 * Posts event 1114230 to the shared EventQueue, with no string value, each time the bound view is
 * clicked.
 */
package unnamed;

import android.view.View;

class DetailRequestClickListener implements View.OnClickListener {

    final HallView owner;

    DetailRequestClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        OGEvent event = new OGEvent(1114230);
        EventQueue.getInstance().addEvent(event);
    }

}
