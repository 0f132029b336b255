/*
 * Switches the task grid to the panel's allTasks list and sets toolButtonA and toolButtonB
 * backgrounds to iconThree and iconOne.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;

class ListTabTwoClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    ListTabTwoClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View v) {
        // A CardGridAdapter is created only when the grid has no adapter yet; otherwise the
        // panel's existing gridAdapter is reused.
        if (this.panel.taskGrid.getAdapter() == null) {
            this.panel.gridAdapter = new CardGridAdapter(this.panel.taskGrid, OGWorld.instance);
        }
        this.panel.gridAdapter.setItems(this.panel.allTasks);
        // notifyDataSetChanged after setItems makes the grid redraw with the new list.
        this.panel.gridAdapter.notifyDataSetChanged();
        this.panel.toolButtonA.setBackgroundDrawable(this.panel.iconThree);
        this.panel.toolButtonB.setBackgroundDrawable(this.panel.iconOne);
    }
}
