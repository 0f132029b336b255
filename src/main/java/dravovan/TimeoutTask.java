/*
 * A timer task scheduled by TimeoutProgressDialog.onStart. On expiry it posts an empty message to
 * the dialog's handler, moving the timeout work from the timer thread to that handler's looper.
 */
package dravovan;

import android.os.Message;

import java.util.TimerTask;

class TimeoutTask extends TimerTask {
    final TimeoutProgressDialog dialog;

    TimeoutTask(TimeoutProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {

        Message message = dialog.mHandler.obtainMessage();

        dialog.mHandler.sendMessage(message);
    }
}
