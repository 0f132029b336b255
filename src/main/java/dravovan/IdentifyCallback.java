/*
 * Passes an identify result to the page. onIdentifyResult builds a 'success'-tagged argument list
 * with info unquoted and the callback id. It posts IdentifyResultScript along with the flag that
 * picks which page function receives it.
 */
package dravovan;

import com.og.unite.identify.OGSdkIdentify;
import com.og.unite.javascirptInterFace.JavaScriptInterFace;

public class IdentifyCallback implements OGSdkIdentify {
    private final String callbackId;
    private final boolean useHttpResultCallback;
    final JavaScriptInterFace face;

    public IdentifyCallback(JavaScriptInterFace face, String callbackId, boolean useHttpResultCallback) {
        this.face = face;
        this.callbackId = callbackId;
        this.useHttpResultCallback = useHttpResultCallback;
    }

    @Override
    public void onIdentifyResult(String info) {
        String script = "'success',"+info+",'"+ callbackId +"'";
        face.mWebView.post(new IdentifyResultScript(this, useHttpResultCallback, script));
    }
}
