/*
 * Reacts to the remember-password checkbox. Checking turns on both flags and both HallController
 * settings, while unchecking clears only autoLogin and rememberFlag. Both boxes are then synced to
 * the flags.
 */
package unnamed;

import android.widget.CompoundButton;

class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {
  final LoginPanel owner;

  RememberCheckListener(LoginPanel loginPanel) {
    owner = loginPanel;
  }

  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (isChecked) {
      owner.rememberFlag = true;
      owner.autoLoginFlag = true;
      HallController.autoLogin = 1;
      HallController.rememberPass = 1;
    } else {
      HallController.autoLogin = 0;
      owner.rememberFlag = false;
    }

    owner.rememberBox.setChecked(owner.rememberFlag);
    owner.autoLoginBox.setChecked(owner.autoLoginFlag);
  }
}
