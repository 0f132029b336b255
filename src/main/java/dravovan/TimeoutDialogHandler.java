/*
 * Handles the timeout message on the looper of the thread that created the dialog. It calls the
 * dialog's listener, if one is still set, and then dismisses the shared dialog instance.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.og.unite.common.OGSdkPub;

class TimeoutDialogHandler extends Handler {
    final TimeoutProgressDialog dialog;

    TimeoutDialogHandler(TimeoutProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        // onStop clears the listener, so a message arriving after the dialog has already stopped
        // skips the callback.
        if (dialog.listener != null) {
            dialog.listener.onTimeOut();
        }

        // Errors from dismissal are logged, not rethrown, so the handler's looper keeps running.
        try {
            TimeoutProgressDialog.dismissCurrent();
        } catch (Exception e) {

            OGSdkPub.writeFileLog(1, "[OGSdkProgressDialog].mHeadler.close().err = " + e.toString());

        }
    }
}
