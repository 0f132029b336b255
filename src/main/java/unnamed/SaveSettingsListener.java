/*
 * Restores the saved settings and hides the login panel, without queuing any further event.
 */
package unnamed;

import android.view.View;

class SaveSettingsListener implements View.OnClickListener {
  final LoginPanel owner;

  SaveSettingsListener(LoginPanel loginPanel) {
    owner = loginPanel;
  }

  public void onClick(View view) {
    owner.saveSettings();
  }
}
