/*
 * Runnable that LoginPlatformFlagTask hands to the UI thread. It calls loginPlatform on the task's
 * OGSdkUCenter with activity, user, loginType, flag and callback. Passing flag is its only
 * difference from LoginPlatformRunnable.
 */
package dravovan;

import android.app.Activity;

import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;

class LoginPlatformFlagRunnable implements Runnable {
    private final Activity activity;
    private final OGSdkUser user;
    private final int loginType;
    private final boolean flag;
    private final OGSdkIUCenter callback;
    final LoginPlatformFlagTask outer;

    LoginPlatformFlagRunnable(LoginPlatformFlagTask outer, Activity activity, OGSdkUser user, int loginType, boolean flag, OGSdkIUCenter callback) {
        this.outer = outer;
        this.activity = activity;
        this.user = user;
        this.loginType = loginType;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void run() {
        outer.center.loginPlatform(activity, user, loginType, flag, callback);
    }
}
