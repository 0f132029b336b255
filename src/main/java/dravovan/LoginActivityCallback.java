/*
 * When completed, stores the given string as DownloadConfig's APK path, then opens the login
 * activity on OGSdkThran.mApp's UI thread.
 */
package dravovan;

import android.app.Activity;

import com.og.unite.login.OGSdkUCenter;
import com.og.unite.main.OGSdkThran;

public class LoginActivityCallback implements ResultCallback {
    private final Activity activity;
    final OGSdkUCenter center;

    public LoginActivityCallback(OGSdkUCenter center, Activity activity) {
        this.center = center;
        this.activity = activity;
    }

    @Override
    public void onComplete(String s) {
        // Set before the Runnable is queued, so the path is stored before the activity opens.
        DownloadConfig.getInstance().setApkPath(s);
        OGSdkThran.mApp.runOnUiThread(new OpenLoginActivityRunnable(this, activity));
    }
}
