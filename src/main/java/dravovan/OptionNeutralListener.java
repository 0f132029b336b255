/*
 * Adapts a dialog button click to OptionDialogCallback.onCancel, whichever dialog and button fired
 * it. OptionDialogHelper attaches it as the neutral button.
 */
package dravovan;

import android.content.DialogInterface;

class OptionNeutralListener implements android.content.DialogInterface.OnClickListener {
	private final OptionDialogCallback callback;
	OptionNeutralListener(OptionDialogCallback callback)
	{
		this.callback = callback;
	}
	public void onClick(DialogInterface dialog, int which) {
        callback.onCancel();
    }
}
