/*
 * Runnable that starts LoginActivity for a result, with request code 0, from OGSdkThran.mApp. It
 * passes an asset page address under the extra "result".
 */
package dravovan;

import android.app.Activity;
import android.content.Intent;

import com.og.unite.loginAcitvity.LoginActivity;
import com.og.unite.main.OGSdkThran;

class OpenLoginActivityRunnable implements Runnable {
    private final Activity activity;
    final LoginActivityCallback outer;

    OpenLoginActivityRunnable(LoginActivityCallback outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        // The given activity supplies the context for the component, but mApp launches it and so
        // receives the result.
        intent.setClass(activity, LoginActivity.class);
        intent.putExtra("result", "file:///android_asset/thran_login/login1.html");
        OGSdkThran.mApp.startActivityForResult(intent, 0);
    }
}
