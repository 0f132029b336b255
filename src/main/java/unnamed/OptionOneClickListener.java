/*
 * Handles clicks on the first prop row (PROP_ITEM_1) by posting message code 7 with arg1 1. Both
 * check boxes send this same message.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.elteria.thran.OGWorld;

class OptionOneClickListener implements View.OnClickListener {
    final PropDialog owner;

    OptionOneClickListener(PropDialog paramPropDialog) {
        this.owner = paramPropDialog;
    }

    @Override
    public void onClick(View paramView) {
        Message message = new Message();
        message.what = 7;
        message.arg1 = 1;
        OGWorld.instance.uiHandler.sendMessage(message);
    }
}
