/*
 * Handles clicks on the third prop row (PROP_ITEM_3) by posting message code 7 with arg1 set to 3
 * to the game's UI handler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.elteria.thran.OGWorld;

class OptionThreeClickListener implements View.OnClickListener {
    final PropDialog owner;

    OptionThreeClickListener(PropDialog paramPropDialog) {
        this.owner = paramPropDialog;
    }

    @Override
    public void onClick(View paramView) {
        Message message = new Message();
        message.what = 7;
        message.arg1 = 3;
        OGWorld.instance.uiHandler.sendMessage(message);
    }
}
