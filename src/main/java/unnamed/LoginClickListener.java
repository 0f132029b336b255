/*
 * Submits the login form; it is attached to the visible confirm button.
 */
package unnamed;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
  final LoginPanel owner;

  LoginClickListener(LoginPanel loginPanel) {
    owner = loginPanel;
  }

  public void onClick(View view) {
    owner.submitLogin();
  }
}
