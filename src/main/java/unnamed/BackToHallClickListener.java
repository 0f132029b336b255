/*
 * Click handler that HallPanel2 attaches to hall_btn_rankings; it calls the owner's postHallEvent
 * unless the top of HallController.backStack is null or 9.
 */
package unnamed;

import android.view.View;

class BackToHallClickListener implements View.OnClickListener {

    final HallPanel2 owner;

    BackToHallClickListener(HallPanel2 mHallPanel2) {
        this.owner = mHallPanel2;
    }

    @Override
    public void onClick(View v) {
        // The null test comes first so the comparison with 9 never unboxes a null.
        if (HallController.backStack.get(HallController.backStack.size() - 1) == null
                || HallController.backStack.get(HallController.backStack.size() - 1) == 9)
            return;
        owner.postHallEvent();
    }
}
