/*
 * Forwards the tag of a clicked charge-type view to the charge control's handler as message 1003,
 * under the key "button", and then cancels the owning pay dialog.
 */
package dravovan;

import android.os.Message;
import android.view.View;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

class ChargeTypeClickListener implements android.view.View.OnClickListener {
    final PayDialogView dialog;


    ChargeTypeClickListener(PayDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a String or null; any other tag type throws ClassCastException before
        // any message is sent.
        String type = (String) v.getTag();
        OGSdkPub.writeFileLog(1, "[OGSdkChargeList]onClick   type= " + type);
        Message msg = new Message();
        msg.what = 1003;
        msg.getData().putString("button", type);

        OGSdkChargeControl.getInstance(dialog.activity).handler.sendMessage(msg);
        dialog.dialog.cancel();
    }
}
