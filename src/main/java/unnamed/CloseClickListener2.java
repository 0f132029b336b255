/*
 * Handles the prop panel's close button. It posts message code 8 to the UI handler, then reports a
 * "close" analytics action through the owning PropDialog.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.elteria.thran.OGWorld;

  class CloseClickListener2
    implements View.OnClickListener
  {
    final PropDialog owner;

    CloseClickListener2(PropDialog paramPropDialog)
    {
      this.owner = paramPropDialog;
    }
    
    @Override
    public void onClick(View paramView)
    {
      Message localMessage = new Message();
      localMessage.what = 8;
      OGWorld.instance.uiHandler.sendMessage(localMessage);
      this.owner.sendUmengEvent("close");
    }
  }
