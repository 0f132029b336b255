/*
 * Registers the FudaiController on click. When GameData.isPopupShown is set, it first queues event
 * 1114206 carrying the string "false".
 */
package unnamed;

import android.view.View;

class DailyCheckClickListener implements View.OnClickListener {

    final HallView owner;

    DailyCheckClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        if(GameData.isPopupShown)
        {
            // The event is queued before register(), so it is already waiting when the controller
            // registers.
            OGEvent event = new OGEvent(1114206);
            event.setStringValue("false");
            EventQueue.getInstance().addEvent(event);
        }
        FudaiController.getInstance().register();
    }

}
