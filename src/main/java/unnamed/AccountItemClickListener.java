/*
 * Maps a tap in the saved-account dropdown back to its stored record and loads that record into
 * the login panel, marking the dropdown as closed first.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class AccountItemClickListener implements AdapterView.OnItemClickListener {
  final LoginPanel owner;

  AccountItemClickListener(LoginPanel loginPanel) {
    owner = loginPanel;
  }

  public void onItemClick(AdapterView parent, View view, int position, long id) {
    owner.dropdownHidden = true;
    LoginPanel panel = owner;
    // the dropdown lists the saved accounts in reverse order
    int remaining = owner.savedAccounts.size() - position;
    // Example: with 3 saved accounts, position 0 gives 3 - 0 - 1 = 2, which is the last and newest
    // record.
    int index = remaining - 1;
    panel.selectedIndex = index;
    String[] record = (String[]) owner.savedAccounts.get(owner.selectedIndex);
    owner.fillAccount(record);
  }
}
