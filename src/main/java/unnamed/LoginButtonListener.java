/*
 * Submits the login form; it is attached to the hidden confirm button.
 */
package unnamed;

import android.view.View;

class LoginButtonListener implements View.OnClickListener {
  final LoginPanel owner;

  LoginButtonListener(LoginPanel loginPanel) {
    owner = loginPanel;
  }

  public void onClick(View view) {
    owner.submitLogin();
  }
}
