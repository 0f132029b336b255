/*
 * WebView client for the login page: it keeps every navigation inside the same WebView and reveals
 * the close button and web container once a page has loaded.
 */
package dravovan;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.og.unite.common.OGSdkPub;
import com.og.unite.loginAcitvity.LoginActivity;

public class LoginWebViewClient extends WebViewClient {
    final LoginActivity activity;
    public LoginWebViewClient(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Any exception from hiding the loading indicator or showing the views is printed and
        // ignored.
        try {
            OGSdkPub.dismissLoading();
            LoginActivity.getCloseButton(activity).setVisibility(View.VISIBLE);
            LoginActivity.getWebContainer(activity).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
