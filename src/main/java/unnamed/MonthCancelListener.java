/*
 * Negative-button handler for the birth-month choice dialog; its onClick does nothing, so the
 * button just closes the dialog unchanged.
 */
package unnamed;

import android.content.DialogInterface;

class MonthCancelListener implements DialogInterface.OnClickListener {
    final MonthChoiceDialogOpener opener;

    MonthCancelListener(final MonthChoiceDialogOpener opener) {
        this.opener = opener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
