/*
 * Toggles the saved-account dropdown on each tap and tracks its state in dropdownHidden. It does
 * nothing when no accounts are saved.
 */
package unnamed;

import android.view.View;

class DropdownToggleListener implements View.OnClickListener {
  final LoginPanel owner;

  DropdownToggleListener(LoginPanel loginPanel) {
    owner = loginPanel;
  }

  public void onClick(View view) {
    if (!owner.noSavedAccounts) {
      if (owner.dropdownHidden) {
        owner.accountInput.showDropDown();
        owner.dropdownHidden = false;
        return;
      }

      owner.accountInput.dismissDropDown();
      owner.dropdownHidden = true;
    }
  }
}
