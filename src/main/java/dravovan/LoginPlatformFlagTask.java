/*
 * Timer task that polls until DownloadConfig reports isMustUpdate. It then runs the flagged
 * platform login on the activity's UI thread and cancels its timer. Fields are captured at
 * construction and forwarded unchanged.
 */
package dravovan;

import android.app.Activity;

import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.login.OGSdkUCenter;

import java.util.Timer;
import java.util.TimerTask;

public class LoginPlatformFlagTask extends TimerTask {
    private final Activity activity;
    private final int loginType;
    private final OGSdkIUCenter callback;
    private final OGSdkUser user;
    private final boolean flag;
    private final Timer timer;
    final OGSdkUCenter center;

    public LoginPlatformFlagTask(OGSdkUCenter center, Activity activity, Timer timer, OGSdkUser user, int loginType, boolean flag, OGSdkIUCenter callback) {
        this.center = center;
        this.activity = activity;
        this.timer = timer;
        this.user = user;
        this.loginType = loginType;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void run() {
        // While the flag is false the run returns at once, and the timer keeps firing on its
        // schedule.
        if (DownloadConfig.getInstance().isMustUpdate()) {
            activity.runOnUiThread(new LoginPlatformFlagRunnable(this, activity, user, loginType, flag, callback));
            // Stops later runs, so loginPlatform is queued only once; the current run still
            // finishes.
            timer.cancel();
        }
    }
}
