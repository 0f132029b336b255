/*
 * Puts the panel in its edit layout. The head and gender sections are shown, the name and birth
 * sections and gridEmptyLayout are hidden, the tool buttons and tool bar are hidden, and the save,
 * cancel and reset buttons are shown. isHeadOpenMode picks whether listLayout or listContainer is
 * visible and whether the logout button shows. This undoes most of the visibility set by
 * SaveAccountClickListener.
 */
package unnamed;

import android.view.View;

class ResetViewClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    ResetViewClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View v) {
        this.panel.headLayout.setVisibility(View.VISIBLE);
        this.panel.nameLayout.setVisibility(View.GONE);
        this.panel.genderLayout.setVisibility(View.VISIBLE);
        this.panel.birthLayout.setVisibility(View.GONE);
        this.panel.gridEmptyLayout.setVisibility(View.GONE);
        if (this.panel.isHeadOpenMode) {
            this.panel.listContainer.setVisibility(View.GONE);
            this.panel.gridEmptyLayout.setVisibility(View.GONE);
            this.panel.listLayout.setVisibility(View.VISIBLE);
            this.panel.logoutButton.setVisibility(View.GONE);
        }
        else {
            this.panel.listContainer.setVisibility(View.VISIBLE);
            this.panel.gridEmptyLayout.setVisibility(View.GONE);
            this.panel.listLayout.setVisibility(View.GONE);
            this.panel.logoutButton.setVisibility(View.VISIBLE);
        }
        this.panel.toolButtonA.setVisibility(View.GONE);
        this.panel.toolButtonB.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so toolLayout keeps its space in the layout.
        this.panel.toolLayout.setVisibility(View.INVISIBLE);
        this.panel.saveButton.setVisibility(View.VISIBLE);
        this.panel.cancelButton.setVisibility(View.VISIBLE);
        this.panel.resetButton.setVisibility(View.VISIBLE);
        // Runs after the mode branch above: when the third page tab left hasHeadOpenView set, it
        // turns listContainer back on and shows bottomLayout as PageThreeTabClickListener does,
        // then clears the flag.
        if (this.panel.isHeadOpenMode && this.panel.hasHeadOpenView) {
            this.panel.infoList.setVisibility(View.GONE);
            this.panel.listContainer.setVisibility(View.VISIBLE);
            this.panel.scrollViewA.setVisibility(View.GONE);
            this.panel.scrollViewB.setVisibility(View.GONE);
            this.panel.bottomLayout.setVisibility(View.VISIBLE);
            this.panel.hasHeadOpenView = false;
        }
    }
}
