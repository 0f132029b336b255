/*
 * Click handler that queues event 1376260, which ShopScreen.handleEvent handles by calling
 * destroy(). The ShopView argument is ignored.
 */
package unnamed;

import android.view.View;

class ShopRefreshListener implements View.OnClickListener 
{
  ShopRefreshListener(ShopView shopView) {}
  
  @Override
  public void onClick(View view)
  {
    OGEvent event = new OGEvent(1376260);
    EventQueue.getInstance().addEvent(event);
  }
}
