/*
 * Hands the result of an account call to the web page. Each path closes the loading indicator and
 * builds an argument list of a status tag, the result and the callback id. It then posts a
 * Runnable through mWebView that calls onOGhttpResult with that list.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.javascirptInterFace.JavaScriptInterFace;
import com.og.unite.login.OGSdkIUCenter;

public class AccountCallback implements OGSdkIUCenter {
    private final String callbackId;
    final JavaScriptInterFace face;

    public AccountCallback(JavaScriptInterFace face, String callbackId) {
        this.face = face;
        this.callbackId = callbackId;
    }

    @Override
    public void onError(int code) {
        OGSdkPub.dismissLoading();
        // With code 5 and callback id "cb1", this gives 'error',5,'cb1'.
        String script = "'error',"+code+",'"+ callbackId +"'";
        face.mWebView.post(new AccountErrorScript(this, script));
    }

    @Override
    public void onSuccess(OGSdkUser user) {
        OGSdkPub.dismissLoading();
        OGSdkPub.writeFileLog(1, "wwww account= ==========sruccess"+user.getMsg());
        // getMsg is spliced in unquoted, so the page evaluates it as a JavaScript expression.
        String script = "'success',"+user.getMsg()+",'"+ callbackId +"'";
        face.mWebView.post(new AccountSuccessScript(this, script));
    }
}
