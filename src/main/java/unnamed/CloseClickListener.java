/*
 * Click handler that queues event 3145733 only when AppUtil reports a network; ClientConnection
 * then sets the pay type and checks pending charges.
 */
package unnamed;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  
  final BagView owner;
  
  CloseClickListener(BagView ownerIn) {
    owner = ownerIn;
  }
  
  @Override
  public void onClick(View v) {
    if (AppUtil.checkNetworkOrToast()) {
      OGEvent event = new OGEvent(3145733);
      EventQueue.getInstance().addEvent(event);
    }
  }
}
