/*
 * A progress dialog kept as one shared instance that closes itself after a timeout.
 * showWithTimeout dismisses any current dialog, reuses or creates the instance and returns it
 * without showing it. When the caller shows it, onStart schedules a TimeoutTask, which posts to
 * mHandler; TimeoutDialogHandler then calls the listener and dismisses the dialog. onStop cancels
 * the timer and clears the listener, so a dismissal before expiry prevents the callback.
 */
package dravovan;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class TimeoutProgressDialog extends ProgressDialog {
    private static TimeoutProgressDialog instance;
    /**
     * Static, so only one pending timeout exists at a time, shared with the single instance.
     */
    private static Timer timer;
    /* 超时关闭Handler */
    Handler mHandler = new TimeoutDialogHandler(this);
    private long timeout;
    TimeOutListener listener;

    public TimeoutProgressDialog(Context context) {
        super(context);
    }

    public static TimeoutProgressDialog showWithTimeout(Context context, boolean cancelable, long timeoutMillis, TimeOutListener listener) {
        dismissCurrent();
        if (instance == null) {
            // The instance is created only once, so later calls keep the Context from the first
            // call.
            instance = new TimeoutProgressDialog(context);
        }
        instance.setCancelable(cancelable);
        // The timeout and listener change only when timeoutMillis is positive.
        if (timeoutMillis > 0) {
            instance.timeout = timeoutMillis;
            instance.listener = listener;
        }
        return instance;
    }

    public static void dismissCurrent() {
        if (instance != null) {
            // onStop runs before dismiss so the timer is cancelled and the listener cleared even
            // on this explicit path.
            instance.onStop();
            instance.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (timeout > 0) {
            // A daemon timer does not keep the process alive; the task fires once, timeout
            // milliseconds after the dialog starts.
            timer = new Timer(true);
            final TimerTask task = new TimeoutTask(this);
            timer.schedule(task, timeout);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        listener = null;
    }
}
