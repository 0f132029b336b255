/*
 * Closes the change-password panel by calling hide when its cancel button is tapped.
 */
package unnamed;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
  final ChangePasswordPanel panel;

  CancelClickListener2(ChangePasswordPanel changePasswordPanel) {
    panel = changePasswordPanel;
  }

  public void onClick(View view) {
    panel.hide();
  }
}
