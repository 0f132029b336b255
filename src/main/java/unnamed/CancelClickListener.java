/*
 * Negative-button handler for the day-choice dialog built by DurationClickListener; it does
 * nothing itself, and the AlertDialog closes when that button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final DurationClickListener parent;

    CancelClickListener(DurationClickListener durationClickListener) {
        parent = durationClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
