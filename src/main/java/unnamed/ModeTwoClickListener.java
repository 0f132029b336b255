/*
 * Selects tab 2. It always records the tab, and only when that differs from lastTabIndex does it
 * post a ModeTwoRunnable to the UI thread and update lastTabIndex.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;

class ModeTwoClickListener implements View.OnClickListener {

    final HallView owner;

    ModeTwoClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        owner.tabIndex = 2;
        if(owner.tabIndex != owner.lastTabIndex)
        {
            OGWorld.instance.runOnUiThread(new ModeTwoRunnable(this));
            owner.lastTabIndex = owner.tabIndex;
        }
    }

}
