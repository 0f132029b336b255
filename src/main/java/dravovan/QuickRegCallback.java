/*
 * Result callback for quick registration. onSuccess forwards getMsg unquoted, while onError wraps
 * the numeric code in a JSON object under "result". Both add the callback id, log the script and
 * post a Runnable that calls onOGhttpResult.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.javascirptInterFace.JavaScriptInterFace;
import com.og.unite.login.OGSdkIUCenter;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickRegCallback implements OGSdkIUCenter {
    private final String callbackId;
    final JavaScriptInterFace face;

    public QuickRegCallback(JavaScriptInterFace face, String callbackId) {
        this.face = face;
        this.callbackId = callbackId;
    }

    @Override
    public void onError(int code) {
        JSONObject result = new JSONObject();
        try {
            // With code 3 and callback id "cb", the script becomes 'error',{"result":3},'cb'.
            result.put("result", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String script = "'error',"+result.toString()+",'"+ callbackId +"'";
        OGSdkPub.logWithClass(2, "dbg", face.mClass, "quickReg-->onSuccess result = " + script);
        face.mWebView.post(new QuickRegErrorScript(this, script));
    }

    @Override
    public void onSuccess(OGSdkUser user) {
        String script = "'success',"+user.getMsg()+",'"+ callbackId +"'";
        OGSdkPub.logWithClass(2, "dbg", face.mClass, "quickReg-->onSuccess result = " + script);
        face.mWebView.post(new QuickRegSuccessScript(this, script));
    }
}
