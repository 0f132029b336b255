/*
 * Selects the first page tab. In head-open mode it shows infoList, hides listContainer, loads
 * infoItems into infoAdapter as type 1 and clears hasHeadOpenView; otherwise it shows scrollViewA,
 * hides scrollViewB and bottomLayout and shows the logout button. In both modes saveButton gets
 * iconOne, and cancelButton and resetButton get iconTwo.
 */
package unnamed;

import android.view.View;

class PageOneTabClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    PageOneTabClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View v) {
        if (this.panel.isHeadOpenMode) {
            this.panel.infoList.setVisibility(View.VISIBLE);
            this.panel.listContainer.setVisibility(View.GONE);
            this.panel.infoAdapter.setItemsByType(this.panel.infoItems, 1);
            this.panel.infoAdapter.notifyDataSetChanged();
            // With the flag cleared, ResetViewClickListener does not restore the list-container
            // layout.
            this.panel.hasHeadOpenView = false;
        }
        else {
            this.panel.scrollViewA.setVisibility(View.VISIBLE);
            this.panel.scrollViewB.setVisibility(View.GONE);
            this.panel.bottomLayout.setVisibility(View.GONE);
            this.panel.logoutButton.setVisibility(View.VISIBLE);
        }
        this.panel.saveButton.setBackgroundDrawable(this.panel.iconOne);
        this.panel.cancelButton.setBackgroundDrawable(this.panel.iconTwo);
        this.panel.resetButton.setBackgroundDrawable(this.panel.iconTwo);
    }
}
