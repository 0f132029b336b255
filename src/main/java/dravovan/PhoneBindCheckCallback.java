/*
 * Receives the phone-binding check result. It writes it to the file log and class log and closes
 * the loading indicator. It then posts PhoneBindCheckScript with a 'success'-tagged list holding
 * resultInfo unquoted and the callback id.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.javascirptInterFace.JavaScriptInterFace;

public class PhoneBindCheckCallback implements ResultCallback {
    private final String callbackId;
    final JavaScriptInterFace face;

    public PhoneBindCheckCallback(JavaScriptInterFace face, String callbackId) {
        this.face = face;
        this.callbackId = callbackId;
    }

    @Override
    public void onComplete(String resultInfo) {
        OGSdkPub.writeFileLog(1, "wwww regfailde ========" + resultInfo);
        OGSdkPub.dismissLoading();
        OGSdkPub.logWithClass(2, "dbg", face.mClass, "checkPhoneNunBind-->onDataResult resultInfo = " + resultInfo);
        String script = "'success',"+resultInfo+",'"+ callbackId +"'";
        face.mWebView.post(new PhoneBindCheckScript(this, script));
    }
}
