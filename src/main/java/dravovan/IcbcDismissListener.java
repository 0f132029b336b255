/*
 * Dismiss listener for an ICBC dialog that keeps its third object but does nothing when the dialog
 * closes.
 */
package dravovan;

import android.content.DialogInterface;

import com.og.unite.charge.third.ICBCThird;

public class IcbcDismissListener implements DialogInterface.OnDismissListener {
    final ICBCThird third;

    public IcbcDismissListener(ICBCThird third) {
        this.third = third;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

}
