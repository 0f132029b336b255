/*
 * Handles the pay view's close button. It sends message 1004 with resultcode 24 to the charge
 * control handler and then dismisses the pay dialog, the same path as PayBackKeyListener.
 */
package dravovan;

import android.os.Message;
import android.view.View;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

class PayCloseButtonListener implements android.view.View.OnClickListener {
    final PayDialogView dialog;

    PayCloseButtonListener(PayDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        OGSdkPub.writeFileLog(1, "[thran_pay_button_close]");
        Message msg = new Message();
        msg.what = 1004;
        msg.getData().putInt("resultcode", 24);
        OGSdkChargeControl.getInstance(dialog.activity).handler.sendMessage(msg);
        // Unlike cancel, dismiss does not fire the dialog's cancel listener.
        dialog.dialog.dismiss();
    }
}
