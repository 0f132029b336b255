/*
 * A dialog button listener with an empty onClick, so a click runs none of its own code.
 */
package dravovan;

import android.content.DialogInterface;

import com.lorlarel.alipay.MobileSecurePayHelper;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final MobileSecurePayHelper helper;

    public EmptyDialogClickListener(MobileSecurePayHelper helper) {
        this.helper = helper;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
