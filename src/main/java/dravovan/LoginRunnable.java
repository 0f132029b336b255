/*
 * Runnable that starts an account login on OGSdkUCenter's shared instance with the interface's
 * activity. It wires in a LoginResultCallback so the result returns to the page under callbackId.
 */
package dravovan;

import com.og.unite.javascirptInterFace.JavaScriptInterFace;
import com.og.unite.login.OGSdkUCenter;

public class LoginRunnable implements Runnable {
    private final String account;
    private final String callbackId;
    final JavaScriptInterFace face;

    public LoginRunnable(JavaScriptInterFace face, String account, String callbackId) {
        this.face = face;
        this.account = account;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        OGSdkUCenter.getInstance().login(face.mActivity, account, new LoginResultCallback(this, callbackId));
    }
}
