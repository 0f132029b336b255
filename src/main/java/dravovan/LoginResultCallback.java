/*
 * Result callback for the login that LoginRunnable starts. Both paths close the loading indicator
 * and log through the interface's mClass. Each builds a status-tagged argument list with the
 * callback id and posts a Runnable that calls onOGhttpResult. onError sends the numeric code;
 * onSuccess sends getMsg unquoted.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;

class LoginResultCallback implements OGSdkIUCenter {
    private final String callbackId;
    final LoginRunnable outer;

    LoginResultCallback(LoginRunnable outer, String callbackId) {
        this.outer = outer;
        this.callbackId = callbackId;
    }

    @Override
    public void onError(int code) {
        OGSdkPub.dismissLoading();
        OGSdkPub.logWithClass(2, "dbg", outer.face.mClass, "login---->onError " + code);
        // With code -1 and callback id "7", this gives 'error',-1,'7'.
        String script = "'error',"+code+",'"+ callbackId +"'";
        OGSdkPub.logWithClass(2, "dbg", outer.face.mClass, "login---->onError " + script);
        outer.face.mWebView.post(new LoginErrorScript(this, script));
    }

    @Override
    public void onSuccess(OGSdkUser user) {
        OGSdkPub.dismissLoading();
        OGSdkPub.logWithClass(2, "dbg", outer.face.mClass, "login---->onSuccess " + (user == null));
        String script = "'success',"+user.getMsg()+",'"+ callbackId +"'";
        OGSdkPub.logWithClass(2, "dbg", outer.face.mClass, "login---->onSuccess " + script);
        outer.face.mWebView.post(new LoginSuccessScript(this, script));
    }
}
