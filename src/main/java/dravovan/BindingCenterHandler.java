/*
 * Handler that logs each message's what code and then passes the message to the OGSDKBindingCenter
 * it was built with. No Looper is given, so messages run on the thread that created it.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.og.unite.binding.OGSDKBindingCenter;
import com.og.unite.common.OGSdkPub;

public class BindingCenterHandler extends Handler {
    final OGSDKBindingCenter center;

    // 回调处理Handler
    public BindingCenterHandler(OGSDKBindingCenter center) {
        this.center = center;
    }

    @Override
    public void handleMessage(Message msg) {
        OGSdkPub.writeFileLog(1, "OGSDKBindingCenter[mHandler]msg = " + msg.what);
        center.handleMessage(msg);
    }

}
