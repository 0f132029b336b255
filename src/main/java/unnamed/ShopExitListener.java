/*
 * Click handler that does nothing when AppUtil.checkNetworkOrToast() returns false. Otherwise it
 * queues event 1376259, which ShopScreen.handleEvent handles by setting RechargePage.payType to 2
 * and calling ChargeController.checkPending(). The ShopView argument is ignored.
 */
package unnamed;

import android.view.View;

class ShopExitListener implements View.OnClickListener 
{
  ShopExitListener(ShopView shopView) {}
  
  @Override
  public void onClick(View view)
  {
    if (AppUtil.checkNetworkOrToast())
    {
      OGEvent event = new OGEvent(1376259);
      EventQueue.getInstance().addEvent(event);
    }
  }
}
