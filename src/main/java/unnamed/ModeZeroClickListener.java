/*
 * Selects tab 0. It always records the tab, and only when that differs from lastTabIndex does it
 * post a ModeZeroRunnable to the UI thread and update lastTabIndex.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;

class ModeZeroClickListener implements View.OnClickListener {

    final HallView owner;

    ModeZeroClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        owner.tabIndex = 0;
        if(owner.tabIndex != owner.lastTabIndex)
        {
            OGWorld.instance.runOnUiThread(new ModeZeroRunnable(this));
            owner.lastTabIndex = owner.tabIndex;
        }
    }

}
