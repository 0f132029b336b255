/*
 * Selects the third page tab. In head-open mode it hides infoList and both scroll views, shows
 * listContainer and bottomLayout and sets hasHeadOpenView; otherwise it shows bottomLayout and
 * hides both scroll views. In both modes the logout button is hidden, saveButton and cancelButton
 * get iconThree, and resetButton gets iconOne.
 */
package unnamed;

import android.view.View;

class PageThreeTabClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    PageThreeTabClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View v) {
        if (this.panel.isHeadOpenMode) {
            this.panel.infoList.setVisibility(View.GONE);
            this.panel.listContainer.setVisibility(View.VISIBLE);
            this.panel.scrollViewA.setVisibility(View.GONE);
            this.panel.scrollViewB.setVisibility(View.GONE);
            this.panel.bottomLayout.setVisibility(View.VISIBLE);
            // This flag lets ResetViewClickListener bring this layout back later and then clear
            // it.
            this.panel.hasHeadOpenView = true;
        }
        else {
            this.panel.bottomLayout.setVisibility(View.VISIBLE);
            this.panel.scrollViewB.setVisibility(View.GONE);
            this.panel.scrollViewA.setVisibility(View.GONE);
        }
        this.panel.logoutButton.setVisibility(View.GONE);
        this.panel.saveButton.setBackgroundDrawable(this.panel.iconThree);
        this.panel.cancelButton.setBackgroundDrawable(this.panel.iconThree);
        this.panel.resetButton.setBackgroundDrawable(this.panel.iconOne);
    }
}
