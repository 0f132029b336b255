/*
 * Implements PayDialogListener for a PayDialogView. Confirm calls the view's sendPayRequest.
 * Cancel sends message 1004 with resultcode 24 to the charge control handler, the same message the
 * close button and the back key send.
 */
package dravovan;

import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;

class PayDialogCloseListener implements PayDialogListener {
    final PayDialogView dialog;

    PayDialogCloseListener(PayDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.sendPayRequest();
    }

    /**
     * 取消支付
     */
    @Override
    public void onCancel() {
        Message msg = new Message();
        msg.what = 1004;
        msg.getData().putInt("resultcode", 24);
        OGSdkChargeControl.getInstance(dialog.activity).handler.sendMessage(msg);
    }

}
