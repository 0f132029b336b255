/*
 * Selects the second page tab. In head-open mode it shows infoList, hides listContainer, loads
 * detailItems into infoAdapter as type 2 and clears hasHeadOpenView; otherwise it shows
 * scrollViewB, hides scrollViewA and bottomLayout and shows the logout button. In both modes
 * saveButton gets iconThree, cancelButton gets iconOne and resetButton gets iconTwo.
 */
package unnamed;

import android.view.View;

class PageTwoTabClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    PageTwoTabClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View v) {
        if (this.panel.isHeadOpenMode) {
            this.panel.infoList.setVisibility(View.VISIBLE);
            this.panel.listContainer.setVisibility(View.GONE);
            this.panel.infoAdapter.setItemsByType(this.panel.detailItems, 2);
            this.panel.infoAdapter.notifyDataSetChanged();
            // With the flag cleared, ResetViewClickListener does not restore the list-container
            // layout.
            this.panel.hasHeadOpenView = false;
        }
        else {
            this.panel.scrollViewB.setVisibility(View.VISIBLE);
            this.panel.scrollViewA.setVisibility(View.GONE);
            this.panel.bottomLayout.setVisibility(View.GONE);
            this.panel.logoutButton.setVisibility(View.VISIBLE);
        }
        this.panel.saveButton.setBackgroundDrawable(this.panel.iconThree);
        this.panel.cancelButton.setBackgroundDrawable(this.panel.iconOne);
        this.panel.resetButton.setBackgroundDrawable(this.panel.iconTwo);
    }
}
