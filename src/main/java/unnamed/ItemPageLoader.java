/*
 * Runnable that starts a ShopTask for the ShopView's current tab; onFooterRefresh posts it one
 * second after the item grid's footer is pulled.
 */
package unnamed;

class ItemPageLoader implements Runnable 
{
  final ShopView shopView;
  
  ItemPageLoader(ShopView shopView)
  {
    this.shopView = shopView;
  }
  
  @Override
  public void run()
  {
    new ShopTask(this.shopView, this.shopView.currentTab).execute(new Void[0]);
  }
}
