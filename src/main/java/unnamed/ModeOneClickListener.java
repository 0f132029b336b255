/*
 * Selects tab 1. It always records the tab, and only when that differs from lastTabIndex does it
 * post a ModeOneRunnable to the UI thread and update lastTabIndex.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;

class ModeOneClickListener implements View.OnClickListener {

    final HallView owner;

    ModeOneClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        owner.tabIndex = 1;
        if(owner.tabIndex != owner.lastTabIndex)
        {
            OGWorld.instance.runOnUiThread(new ModeOneRunnable(this));
            owner.lastTabIndex = owner.tabIndex;
        }
    }

}
