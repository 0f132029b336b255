/*
 * Hands every message posted to this handler to OGSdkPayDetailListCenter.handleMessage. The
 * no-argument Handler constructor binds it to the looper of the thread that creates it.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.og.unite.PayDetailList.OGSdkPayDetailListCenter;

public class PayDetailHandler extends Handler {

    final OGSdkPayDetailListCenter center;

    public PayDetailHandler(OGSdkPayDetailListCenter center)
    {
        super();
        this.center = center;
    }

    @Override
    public void handleMessage(Message msg) {
        center.handleMessage(msg);
    }
}
