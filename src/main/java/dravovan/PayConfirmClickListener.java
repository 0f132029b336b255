/*
 * Routes a dialog button click to PayDialogListener.onConfirm. With PayDialogCloseListener as the
 * listener, this starts the pay request.
 */
package dravovan;

import android.content.DialogInterface;

public class PayConfirmClickListener implements android.content.DialogInterface.OnClickListener {

    private final PayDialogListener listener;

    public PayConfirmClickListener(PayDialogListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onConfirm();
    }
}
