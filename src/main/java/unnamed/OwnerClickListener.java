/*
 * Click handler that forwards every click to its BuyManager's handleClick, ignoring which view was
 * clicked.
 */
package unnamed;

import android.view.View;

class OwnerClickListener implements View.OnClickListener {

  final BuyManager owner;
  
  OwnerClickListener(BuyManager ownerIn) {
    owner = ownerIn;
  }
  
  @Override
  public void onClick(View v) {
    owner.handleClick();
  }
}
