/*
 * Timer task that polls until DownloadConfig reports isMustUpdate. It then runs the account login
 * on the activity's UI thread and cancels its timer. Until then each run returns without doing
 * anything.
 */
package dravovan;

import android.app.Activity;

import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.login.OGSdkUCenter;

import java.util.Timer;
import java.util.TimerTask;

public class LoginAccountTask extends TimerTask {
    private final Activity activity;
    private final String account;
    private final OGSdkIUCenter callback;
    private final Timer timer;
    final OGSdkUCenter center;

    public LoginAccountTask(OGSdkUCenter center, Activity activity, Timer timer, String account, OGSdkIUCenter callback) {
        this.center = center;
        this.activity = activity;
        this.timer = timer;
        this.account = account;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (DownloadConfig.getInstance().isMustUpdate()) {
            activity.runOnUiThread(new LoginAccountRunnable(this, activity, account, callback));
            // Cancelling stops all later runs, so the login is started only once.
            timer.cancel();
        }
    }
}
