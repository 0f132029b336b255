/*
 * Runnable that LoginPlatformTask hands to the UI thread. It calls the four-argument loginPlatform
 * on the task's OGSdkUCenter with the activity, user, loginType and callback it captured.
 */
package dravovan;

import android.app.Activity;

import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;

class LoginPlatformRunnable implements Runnable {
    private final Activity activity;
    private final OGSdkUser user;
    private final int loginType;
    private final OGSdkIUCenter callback;
    final LoginPlatformTask outer;

    LoginPlatformRunnable(LoginPlatformTask outer, Activity activity, OGSdkUser user, int loginType, OGSdkIUCenter callback) {
        this.outer = outer;
        this.activity = activity;
        this.user = user;
        this.loginType = loginType;
        this.callback = callback;
    }

    @Override
    public void run() {
        outer.center.loginPlatform(activity, user, loginType, callback);
    }
}
