/*
 * Runnable that moves the login WebView one page back in its history when the view exists and can
 * go back, and otherwise does nothing.
 */
package dravovan;

import com.og.unite.loginAcitvity.LoginActivity;

public class WebBackRunnable implements Runnable {
    final LoginActivity activity;

    public WebBackRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (LoginActivity.getWebView(activity) != null && LoginActivity.getWebView(activity).canGoBack()) {
            LoginActivity.getWebView(activity).goBack();
        }

    }
}
