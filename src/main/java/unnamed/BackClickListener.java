/*
 * Click handler that queues event 3145731, which ClientConnection.handleEvent answers by sending
 * two messages and calling destroy.
 */
package unnamed;

import android.view.View;

class BackClickListener implements View.OnClickListener {

  final BagView owner;

  BackClickListener(BagView ownerIn) {
    owner = ownerIn;
  }

  @Override
  public void onClick(View v) {
    OGEvent event = new OGEvent(3145731);
    EventQueue.getInstance().addEvent(event);
  }
}
