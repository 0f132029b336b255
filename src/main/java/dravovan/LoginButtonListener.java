/*
 * Click handler that closes the login activity through finishWithResult, passing an empty string
 * and 0.
 */
package dravovan;

import android.view.View;

import com.og.unite.loginAcitvity.LoginActivity;

public class LoginButtonListener implements View.OnClickListener {

    final LoginActivity activity;

    public LoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finishWithResult("",0);
    }
}
