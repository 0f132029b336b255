/*
 * Treats the back key on the pay dialog as a cancel. It sends message 1004 with resultcode 24 to
 * the charge control handler, the same message the close button and
 * PayDialogCloseListener.onCancel send, and then dismisses the dialog.
 */
package dravovan;

import android.content.DialogInterface;
import android.os.Message;
import android.view.KeyEvent;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

class PayBackKeyListener implements android.content.DialogInterface.OnKeyListener {

    final PayDialogView dialog;

    PayBackKeyListener(PayDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {

            OGSdkPub.writeFileLog(1, "[createPayDialog]AlertDialog = KEYCODE_BACK");

            Message msg = new Message();
            msg.what = 1004;
            msg.getData().putInt("resultcode", 24);
            OGSdkChargeControl.getInstance(dialog.activity).handler.sendMessage(msg);
            dialogInterface.dismiss();
            // Returning true consumes the back key, so the dialog's default handling does not also
            // run; other keys return false and keep their default behaviour.
            return true;
        }
        return false;
    }
}
