/*
 * Runnable that starts a ShopTask for the ShopView's current tab; onFooterRefresh posts it one
 * second after the head grid's footer is pulled.
 */
package unnamed;

class HeadPageLoader implements Runnable
{
  final ShopView shopView;
  
  HeadPageLoader(ShopView shopView)
  {
    this.shopView = shopView;
  }
  
  @Override
  public void run()
  {
    new ShopTask(this.shopView, this.shopView.currentTab).execute(new Void[0]);
  }
}
