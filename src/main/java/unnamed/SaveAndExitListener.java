/*
 * Cancel handler: restores the saved settings, hides the login panel, then queues event 1114241.
 */
package unnamed;

import android.view.View;

class SaveAndExitListener implements View.OnClickListener {
  final LoginPanel owner;

  SaveAndExitListener(LoginPanel loginPanel) {
    owner = loginPanel;
  }

  public void onClick(View view) {
    owner.saveSettings();
    OGEvent ogMessage = new OGEvent(1114241);
    EventQueue.getInstance().addEvent(ogMessage);
  }
}
