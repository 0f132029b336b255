/*
 * Click handler for the dialog's close button; it closes the ItemTipDialog without the reset
 * messages.
 */
package unnamed;

import android.view.View;

class BagChargeCloseListener implements View.OnClickListener {
  
  final ItemTipDialog owner;
  BagChargeCloseListener(ItemTipDialog ownerIn) {
    owner = ownerIn;
  }
  
  @Override
  public void onClick(View v) {
    owner.close(false);
  }
}
