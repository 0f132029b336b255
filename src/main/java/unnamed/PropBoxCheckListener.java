/*
 * Reacts to every toggle of the prop check box by posting message code 7 with arg1 1. The message
 * is identical to the ones sent by the chat check box and the first option row.
 */
package unnamed;

import android.os.Message;
import android.widget.CompoundButton;

import com.elteria.thran.OGWorld;

class PropBoxCheckListener implements CompoundButton.OnCheckedChangeListener {
  final PropDialog owner;

  PropBoxCheckListener(PropDialog paramPropDialog) {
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
