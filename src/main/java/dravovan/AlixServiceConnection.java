/*
 * Receives the Alipay service binder and hands it to the MobileSecurePayer through the payer's
 * shared lock.
 */
package dravovan;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;
import com.lorlarel.alipay.MobileSecurePayer;

public class AlixServiceConnection implements ServiceConnection {
    final MobileSecurePayer payer;

    public AlixServiceConnection(MobileSecurePayer payer) {
        this.payer = payer;
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Setting mAlixPay and calling notify while holding the lock is what wakes an AlixPayTask
        // blocked in wait.
        synchronized (this.payer.lock) {
            this.payer.mAlixPay = IAlixPay.Stub.asInterface(binder);
            this.payer.lock.notify();
        }
    }

    public void onServiceDisconnected(ComponentName name) {
        // Once this is null, the next AlixPayTask waits again until the service reconnects.
        this.payer.mAlixPay = null;
    }
}
