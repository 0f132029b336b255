/*
 * Holds a key and a value captured when the dialog is built and passes them to
 * OptionDialogCallback.onConfirm on click. OptionDialogHelper supplies its type and message
 * arguments as this pair for the positive button.
 */
package dravovan;

import android.content.DialogInterface;

class OptionPositiveListener implements android.content.DialogInterface.OnClickListener {
	private final OptionDialogCallback callback;
 	private final String key;
 	private final String value;
 	
 	OptionPositiveListener(OptionDialogCallback callback, String key, String value)
 	{
 		this.callback = callback;
 		this.key = key;
 		this.value = value;
 	}
    public void onClick(DialogInterface dialog, int which) {
        callback.onConfirm(key, value);
    }
}
