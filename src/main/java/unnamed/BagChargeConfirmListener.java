/*
 * Click handler for the dialog's OK button; it closes the ItemTipDialog with the reset flag fixed
 * when the dialog was shown.
 */
package unnamed;

import android.view.View;

class BagChargeConfirmListener implements View.OnClickListener {
  
  final ItemTipDialog owner;
  final boolean closeAfter;
  
  BagChargeConfirmListener(ItemTipDialog ownerIn, boolean flagin) {
    owner = ownerIn;
    closeAfter = flagin;
  }
  
  @Override
  public void onClick(View v) {
    owner.close(closeAfter);
  }
}
