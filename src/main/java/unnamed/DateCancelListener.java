/*
 * Negative-button handler for the birth-year choice dialog; its onClick does nothing, so the
 * button just closes the dialog unchanged.
 */
package unnamed;

import android.content.DialogInterface;

class DateCancelListener implements DialogInterface.OnClickListener {
    final DateChoiceDialogOpener opener;

    DateCancelListener(final DateChoiceDialogOpener opener) {
        this.opener = opener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
