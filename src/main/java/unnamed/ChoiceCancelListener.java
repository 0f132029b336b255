/*
 * Negative-button handler for the blood-type choice dialog; its onClick does nothing, so the
 * button just closes the dialog with no change.
 */
package unnamed;

import android.content.DialogInterface;

class ChoiceCancelListener implements DialogInterface.OnClickListener {
    final ChoiceDialogOpener opener;

    ChoiceCancelListener(final ChoiceDialogOpener opener) {
        this.opener = opener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
