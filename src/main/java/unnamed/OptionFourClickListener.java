/*
 * Handles clicks on the fourth prop row (PROP_ITEM_4) by posting message code 7 with arg1 set to 4
 * to the game's UI handler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.elteria.thran.OGWorld;

class OptionFourClickListener
        implements View.OnClickListener
{
    final PropDialog owner;

    OptionFourClickListener(PropDialog paramPropDialog)
    {
        this.owner = paramPropDialog;
    }

    @Override
    public void onClick(View paramView)
    {
        Message message = new Message();
        message.what = 7;
        message.arg1 = 4;
        OGWorld.instance.uiHandler.sendMessage(message);
    }
}
