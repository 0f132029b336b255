/*
 * Passes a change-password result to the page. onChangeResult puts info, unquoted, between a
 * status tag and the callback id, then posts ChangePasswordScript to deliver it.
 */
package dravovan;

import com.og.unite.javascirptInterFace.JavaScriptInterFace;
import com.og.unite.password.OGSdkIChangePasswordCenter;

public class ChangePasswordCallback implements OGSdkIChangePasswordCenter {
    private final String callbackId;
    final JavaScriptInterFace face;

    public ChangePasswordCallback(JavaScriptInterFace face, String callbackId) {
        this.face = face;
        this.callbackId = callbackId;
    }

    @Override
    public void onChangeResult(String info) {
        // The tag is 'error' on every call, whatever info holds.
        String script = "'error',"+info+",'"+ callbackId +"'";
        face.mWebView.post(new ChangePasswordScript(this, script));
    }
}
