/*
 * Head tab click handler: it sets head paging back to zero and then asks for the head list again,
 * so buildListUrl's pre-increment fetches page 1.
 */
package unnamed;

import android.view.View;

class HeadTabClickListener implements View.OnClickListener
{
  final ShopView shopView;
  
  HeadTabClickListener(ShopView shopView)
  {
    this.shopView = shopView;
  }
  
  @Override
  public void onClick(View view)
  {
    this.shopView.resetPage(0);
    this.shopView.requestItemList(0);
  }
}
