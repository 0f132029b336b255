/*
 * Result callback for phone login. Each path writes a file log, builds a status-tagged argument
 * list with the callback id, and posts a Runnable that calls onOGhttpResult. Neither path
 * dismisses the loading indicator.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.javascirptInterFace.JavaScriptInterFace;
import com.og.unite.login.OGSdkIUCenter;

public class PhoneLoginCallback implements OGSdkIUCenter {
    private final String callbackId;
    final JavaScriptInterFace face;

    public PhoneLoginCallback(JavaScriptInterFace face, String callbackId) {
        this.face = face;
        this.callbackId = callbackId;
    }

    @Override
    public void onError(int code) {
        OGSdkPub.writeFileLog(1, "wwww phonelogin= error==="+code);
        String script = "'error',"+code+",'"+ callbackId +"'";
        face.mWebView.post(new PhoneLoginErrorScript(this, script));
    }

    @Override
    public void onSuccess(OGSdkUser user) {
        OGSdkPub.writeFileLog(1, "wwww phonelogin= success"+user.getMsg());
        // getMsg goes in unquoted, so the page evaluates it as JavaScript; a null user fails here
        // before anything is posted.
        String script = "'success',"+user.getMsg()+",'"+ callbackId +"'";
        face.mWebView.post(new PhoneLoginSuccessScript(this, script));
    }
}
