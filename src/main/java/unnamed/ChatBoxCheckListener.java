/*
 * Reacts to every toggle of the chat check box, checked or unchecked, by posting message code 7
 * with arg1 1 to the game's UI handler. This is the same message that the first option row and the
 * prop check box send.
 */
package unnamed;

import android.os.Message;
import android.widget.CompoundButton;

import com.elteria.thran.OGWorld;

class ChatBoxCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PropDialog owner;

    ChatBoxCheckListener(PropDialog paramPropDialog) {
        this.owner = paramPropDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        Message message = new Message();
        message.what = 7;
        message.arg1 = 1;
        OGWorld.instance.uiHandler.sendMessage(message);
    }
}
