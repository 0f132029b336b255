/*
 * Handler that passes every message to the OGSdkIdentifyCenter it was built with, on the Looper of
 * the thread that created it.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.og.unite.identify.OGSdkIdentifyCenter;

public class IdentifyCenterHandler extends Handler {
    final OGSdkIdentifyCenter center;

    public IdentifyCenterHandler(OGSdkIdentifyCenter center) {
        this.center = center;
    }

    @Override
    public void handleMessage(Message msg) {
        center.handleMessage(msg);
    }
}
