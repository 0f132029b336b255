/*
 * Runnable that opens LoginActivity for result with request code 0, passing the bundled login page
 * URL in the "result" extra.
 */
package dravovan;

import android.app.Activity;
import android.content.Intent;

import com.og.unite.login.OGSdkUCenter;
import com.og.unite.loginAcitvity.LoginActivity;
import com.og.unite.main.OGSdkThran;

/**
 * 显示登陆界面
 */
public class LoginStarter implements Runnable{
    private final Activity activity;
    final OGSdkUCenter center;

    public LoginStarter(OGSdkUCenter center, Activity activity) {
        this.center = center;
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.putExtra("result", "file:///android_asset/thran_login/login9.html");
        // The launch goes through the static OGSdkThran.mApp; the stored activity only supplies
        // the Intent's context.
        OGSdkThran.mApp.startActivityForResult(intent, 0);
    }
}
