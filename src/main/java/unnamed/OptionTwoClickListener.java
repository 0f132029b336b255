/*
 * Handles clicks on the second prop row (PROP_ITEM_2) by posting message code 7 with arg1 set to 2
 * to the UI handler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.elteria.thran.OGWorld;

class OptionTwoClickListener implements View.OnClickListener {
    final PropDialog owner;

    OptionTwoClickListener(PropDialog paramPropDialog) {
        this.owner = paramPropDialog;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 7;
        msg.arg1 = 2;
        OGWorld.instance.uiHandler.sendMessage(msg);
    }
}
