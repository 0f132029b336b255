/*
 * Queues event 1114174 on click, but only when AppUtil.checkNetworkOrToast() returns true.
 * Otherwise nothing is queued.
 */
package unnamed;

import android.view.View;

class FeatureClickListener implements View.OnClickListener {

    final HallView owner;

    FeatureClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        boolean flag = AppUtil.checkNetworkOrToast();
        if(flag)
        {
            OGEvent event = new OGEvent(1114174);
            EventQueue.getInstance().addEvent(event);
        }
    }

}
