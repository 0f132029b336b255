/*
 * Routes a dialog button click to PayDialogListener.onCancel. With PayDialogCloseListener as the
 * listener, this sends the cancel result to the charge handler.
 */
package dravovan;

import android.content.DialogInterface;

public class PayCancelClickListener implements android.content.DialogInterface.OnClickListener {

    private final PayDialogListener listener;

    public PayCancelClickListener(PayDialogListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onCancel();
    }
}
