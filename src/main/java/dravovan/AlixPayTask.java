/*
 * Makes one payment call on the bound Alipay service. It waits until AlixServiceConnection has
 * published the binder, then registers the payer's callback, pays, clears the paying flag,
 * unregisters and unbinds. The result string is then posted to the given handler under msgWhat. If
 * an exception is thrown, the exception text is posted under the same msgWhat instead.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.lorlarel.alipay.BaseHelper;
import com.lorlarel.alipay.MobileSecurePayer;

public class AlixPayTask implements Runnable {
    final MobileSecurePayer payer;
    private final String payInfo;
    private final int msgWhat;
    private final Handler handler;

    public AlixPayTask(MobileSecurePayer payer, String payInfo,
    		int msgWhat, Handler handler) {
        this.payer = payer;
        this.payInfo = payInfo;
        this.msgWhat = msgWhat;
        this.handler = handler;
    }

    public void run() {
        try {
            // Blocks on the shared lock until onServiceConnected stores mAlixPay and calls notify.
            // If the binder is already set, it does not wait.
            synchronized (this.payer.lock) {
                if (this.payer.mAlixPay == null)
                    this.payer.lock.wait();
            }
        	this.payer.mAlixPay.registerCallback(this.payer.mCallback);
        	// Pay is a synchronous service call, so the callback is registered before it and
        	// removed straight after.
        	String result = this.payer.mAlixPay.Pay(this.payInfo);
        	BaseHelper.log(MobileSecurePayer.TAG, "After Pay: " + result);
        	this.payer.mbPaying = false;
        	this.payer.mAlixPay.unregisterCallback(this.payer.mCallback);
        	this.payer.mActivity.getApplicationContext().unbindService(this.payer.mAlixPayConnection);
        	Message message = new Message();
        	message.what = this.msgWhat;
        	message.obj = result;
        	this.handler.sendMessage(message);
        	return;
        } catch (Exception e) {
        	e.printStackTrace();
        	Message message = new Message();
        	message.what = this.msgWhat;
        	message.obj = e.toString();
        	this.handler.sendMessage(message);
        }
    }
}
