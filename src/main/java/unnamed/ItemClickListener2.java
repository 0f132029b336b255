package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item clicks are indexed into allTasks, so the grid is assumed to be showing allTasks.
 */
class ItemClickListener2 implements AdapterView.OnItemClickListener {
    final HomeProfileView panel;

    ItemClickListener2(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        final CardItem selectedItem = (CardItem) this.panel.allTasks.get(n);
        // The selection is ignored while the top of ProfileManager.viewStack is 2. The stack must not
        // be empty.
        if (((Integer) ProfileManager.viewStack.get(ProfileManager.viewStack.size() - 1)).intValue() != 2) {
            ProfileManager.getInstance().getCurrent().select(selectedItem);
        }
    }
}
