/*
 * Click handler bound to one tab index; it selects that tab, then requests the tab's item list
 * with the flag true.
 */
package unnamed;

import android.view.View;

class TabClickListener implements View.OnClickListener {
  
  final BagView owner;
  final int index;
  
  TabClickListener(BagView ownerIn, int index) {
    owner = ownerIn;
    this.index = index;
  }
  
  @Override
  public void onClick(View v) {
    owner.selectTab(index);
    owner.requestItemList(index, true);
  }
}
