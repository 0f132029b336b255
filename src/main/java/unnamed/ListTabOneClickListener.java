/*
 * Switches the task grid to the panel's openedTasks list and sets toolButtonA and toolButtonB
 * backgrounds to iconOne and iconTwo.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;

class ListTabOneClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    ListTabOneClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View v) {
        // A CardGridAdapter is created only when the grid has no adapter yet; otherwise the
        // panel's existing gridAdapter is reused.
        if (this.panel.taskGrid.getAdapter() == null) {
            this.panel.gridAdapter = new CardGridAdapter(this.panel.taskGrid, OGWorld.instance);
        }
        this.panel.gridAdapter.setItems(this.panel.openedTasks);
        // notifyDataSetChanged after setItems makes the grid redraw with the new list.
        this.panel.gridAdapter.notifyDataSetChanged();
        this.panel.toolButtonA.setBackgroundDrawable(this.panel.iconOne);
        this.panel.toolButtonB.setBackgroundDrawable(this.panel.iconTwo);
    }
}
