/*
 * Item tab click handler: it clears item paging (type 3) and then asks for the item list again, so
 * the next request fetches page 1.
 */
package unnamed;

import android.view.View;

class ItemTabClickListener implements View.OnClickListener 
{
  final ShopView shopView;
  
  ItemTabClickListener(ShopView shopView)
  {
    this.shopView = shopView;
  }
  
  @Override
  public void onClick(View view)
  {
    this.shopView.resetPage(3);
    this.shopView.requestItemList(3);
  }
}
