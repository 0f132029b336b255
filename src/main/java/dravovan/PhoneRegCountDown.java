/*
 * Countdown that keeps the registration loading indicator shown while it runs. When it finishes,
 * it calls face.phoneUpReg with callbackName.
 */
package dravovan;

import android.os.CountDownTimer;

import com.og.unite.common.OGSdkPub;
import com.og.unite.javascirptInterFace.JavaScriptInterFace;

public class PhoneRegCountDown extends CountDownTimer {
    private final String callbackName;
    final JavaScriptInterFace face;

    public PhoneRegCountDown(JavaScriptInterFace face, long millisInFuture, long countDownInterval, String callbackName) {
        super(millisInFuture, countDownInterval);
        this.face = face;
        this.callbackName = callbackName;
    }

    @Override
    public void onFinish() {
        face.phoneUpReg(callbackName);
    }

    @Override
    public void onTick(long millisUntilFinished) {
            // Checked on every tick, so a closed indicator is reopened but an open one is not
            // shown again.
            if(!OGSdkPub.isLoadingShowing()) {
                OGSdkPub.showLoading(face.mActivity, "注册中，请稍后...");
            }
    }

}
