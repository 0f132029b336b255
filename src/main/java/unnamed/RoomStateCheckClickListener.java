/*
 * Queues event 1114130 on click unless the top of HallController.backStack is 3. The stack must be
 * non-empty and its top entry a non-null Integer.
 */
package unnamed;

import android.view.View;

class RoomStateCheckClickListener implements View.OnClickListener {

    final HallView owner;

    RoomStateCheckClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        if(((Integer)HallController.backStack.get(HallController.backStack.size() - 1)).intValue() != 3)
        {
            OGEvent event = new OGEvent(1114130);
            EventQueue.getInstance().addEvent(event);
        }
    }

}
