/*
 * Dialog key listener that consumes every key event, so keys such as Back are never handled by the
 * dialog it is attached to.
 */
package dravovan;

import android.content.DialogInterface;
import android.view.KeyEvent;

class AlertKeyListener implements DialogInterface.OnKeyListener {
    final AlertWebChromeClient owner;

    AlertKeyListener(AlertWebChromeClient owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
