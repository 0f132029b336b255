/*
 * Click handler for the enter button; it queues event 1114119 unless the top of
 * HallController.backStack is null or 1.
 */
package unnamed;

import android.view.View;

class RoomEnterClickListener implements View.OnClickListener {

    final HallPanel2 owner;

    RoomEnterClickListener(HallPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The null test comes first so the comparison with 1 never unboxes a null. The stack needs
        // at least one element here, since its last element is read.
        if (HallController.backStack.get(HallController.backStack.size() - 1) == null
                || HallController.backStack.get(HallController.backStack.size() - 1) == 1) {
            return;
        }
        OGEvent var_e = new OGEvent(1114119);
        EventQueue.getInstance().addEvent(var_e);
    }
}
