/*
 * Runnable that LoginAccountTask hands to the UI thread. It calls login on the task's OGSdkUCenter
 * with the activity, account and callback captured when the task was built.
 */
package dravovan;

import android.app.Activity;

import com.og.unite.login.OGSdkIUCenter;

class LoginAccountRunnable implements Runnable {

    private final Activity activity;
    private final String account;
    private final OGSdkIUCenter callback;
    final LoginAccountTask outer;


    LoginAccountRunnable(LoginAccountTask outer, Activity activity, String account, OGSdkIUCenter callback) {
        this.outer = outer;
        this.activity = activity;
        this.account = account;
        this.callback = callback;
    }

    @Override
    public void run() {
        outer.center.login(activity, account, callback);
    }
}
