/*
 * Result callback for phone registration. Each path logs through the interface's mClass and builds
 * a status-tagged argument list with the callback id. It posts a Runnable that calls
 * onOGhttpResult, then closes the loading indicator.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.javascirptInterFace.JavaScriptInterFace;
import com.og.unite.login.OGSdkIUCenter;

public class PhoneRegCallback implements OGSdkIUCenter {
    private final String callbackId;
    final JavaScriptInterFace face;

    public PhoneRegCallback(JavaScriptInterFace face, String callbackId) {
        this.face = face;
        this.callbackId = callbackId;
    }

    @Override
    public void onError(int code) {
        OGSdkPub.logWithClass(2, "dbg", face.mClass, "phoneUpReg-->onError-->code" + code);
        String script = "'error',"+code+",'"+ callbackId +"'";
        face.mWebView.post(new PhoneRegErrorScript(this, script));
        // The page call is queued before the indicator closes; it runs later, when mWebView's
        // queue reaches it.
        OGSdkPub.dismissLoading();
    }

    @Override
    public void onSuccess(OGSdkUser user) {
        OGSdkPub.logWithClass(2, "dbg", face.mClass, "phoneUpReg-->onSuccess-->msg"+user.getMsg());
        String script = "'success',"+user.getMsg()+",'"+ callbackId +"'";
        face.mWebView.post(new PhoneRegSuccessScript(this, script));
        OGSdkPub.dismissLoading();
    }
}
