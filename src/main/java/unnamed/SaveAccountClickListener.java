/*
 * Puts the panel in its display layout. It hides the badge and logout button, and outside
 * head-open mode it raises the stored acmentnum for the current account in login_user_table to the
 * number of opened tasks. It then shows the name, birth, empty-grid and tool sections and hides
 * the head, gender and list sections and the save, cancel and reset buttons.
 */
package unnamed;

import android.view.View;

import java.util.List;

class SaveAccountClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    SaveAccountClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View v) {
        this.panel.taskBadgeText.setVisibility(View.GONE);
        this.panel.logoutButton.setVisibility(View.GONE);
        // Reads the login_user_table rows whose account equals the current username; index 8 of
        // the selected columns is acmentnum.
        final List<String[]> loadTableData = DbUtils.loadTableData("login_user_table", new String[] { "id", "account", "password", "ischanpas", "headurl", "autologin", "remeberpas", "isvisiablepas", "acmentnum" }, new String[] { "account" }, new String[] { GameData.getUsername() });
        // Uses the first row, so at least one row must exist, and its acmentnum must parse as an
        // integer. A stored 3 with 5 opened tasks writes "5"; since the update only runs when the
        // stored value is smaller, it never lowers it.
        if (!this.panel.isHeadOpenMode && Integer.valueOf(loadTableData.get(0)[8]) < this.panel.openedTasks.size()) {
            DbUtils.updateTableData("login_user_table", new String[] { "acmentnum" }, new String[] { String.valueOf(this.panel.openedTasks.size()) }, new String[] { "account" }, new String[] { GameData.getUsername() });
        }
        this.panel.headLayout.setVisibility(View.GONE);
        this.panel.nameLayout.setVisibility(View.VISIBLE);
        this.panel.genderLayout.setVisibility(View.GONE);
        this.panel.birthLayout.setVisibility(View.VISIBLE);
        this.panel.gridEmptyLayout.setVisibility(View.VISIBLE);
        if (this.panel.isHeadOpenMode) {
            this.panel.listContainer.setVisibility(View.GONE);
            this.panel.gridEmptyLayout.setVisibility(View.VISIBLE);
            this.panel.listLayout.setVisibility(View.GONE);
        }
        else {
            this.panel.listContainer.setVisibility(View.GONE);
            this.panel.gridEmptyLayout.setVisibility(View.VISIBLE);
            this.panel.listLayout.setVisibility(View.GONE);
        }
        this.panel.saveButton.setVisibility(View.GONE);
        this.panel.cancelButton.setVisibility(View.GONE);
        this.panel.resetButton.setVisibility(View.GONE);
        // The tool buttons and tool bar become visible only here, after the edit buttons are
        // hidden.
        this.panel.toolButtonA.setVisibility(View.VISIBLE);
        this.panel.toolButtonB.setVisibility(View.VISIBLE);
        this.panel.toolLayout.setVisibility(View.VISIBLE);
    }
}
