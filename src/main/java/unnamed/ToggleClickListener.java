/*
 * Passes a click to the owning HallView's onBackPressed, so the view acts like the back key.
 */
package unnamed;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final HallView owner;

    ToggleClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        owner.onBackPressed();
    }

}
