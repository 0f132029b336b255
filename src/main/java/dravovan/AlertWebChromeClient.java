/*
 * Replaces the WebView's JavaScript alert with a native, non-cancelable dialog built on the
 * activity field of the owning LoginActivity, and confirms the script result as soon as the dialog
 * is shown.
 */
package dravovan;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.og.unite.loginAcitvity.LoginActivity;

public class AlertWebChromeClient extends WebChromeClient {

    final LoginActivity activity;

    public AlertWebChromeClient(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder builder;
        try {
            builder = new AlertDialog.Builder(activity.activity);
            builder.setTitle("确认框").setMessage(message).setPositiveButton("确定", null);
            builder.setOnKeyListener(new AlertKeyListener(this));
            builder.setCancelable(false);
            builder.create().show();
            // Confirming right after show() lets the script's alert() return at once instead of
            // waiting for the button.
            result.confirm();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

}
