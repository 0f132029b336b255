/*
 * Timer task that polls until DownloadConfig reports isMustUpdate. It then runs the platform login
 * on the activity's UI thread and cancels its timer. Fields are captured at construction and
 * forwarded unchanged.
 */
package dravovan;

import android.app.Activity;

import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.login.OGSdkUCenter;

import java.util.Timer;
import java.util.TimerTask;

public class LoginPlatformTask extends TimerTask {
    private final Activity activity;
    private final int loginType;
    private final OGSdkIUCenter callback;
    private final OGSdkUser user;
    private final Timer timer;
    final OGSdkUCenter center;

    public LoginPlatformTask(OGSdkUCenter center, Activity activity, Timer timer, OGSdkUser user, int loginType, OGSdkIUCenter callback) {
        this.center = center;
        this.activity = activity;
        this.timer = timer;
        this.user = user;
        this.loginType = loginType;
        this.callback = callback;
    }

    @Override
    public void run() {
        // While the flag is false the run returns at once, and the timer keeps firing.
        if (DownloadConfig.getInstance().isMustUpdate()) {
            activity.runOnUiThread(new LoginPlatformRunnable(this, activity, user, loginType, callback));
            // Stops later runs, so the login is started only once.
            timer.cancel();
        }
    }
}
