/*
 * Click handler for the hall info button; it calls register() on the GameState2 singleton.
 */
package unnamed;

import android.view.View;

class HallInfoClickListener implements View.OnClickListener {

    final HallPanel2 owner;

    HallInfoClickListener(HallPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        GameState2.getInstance().register();
    }
}
