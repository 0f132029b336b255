/*
 * Timeout callback for the loading dialog shown by ShopView; on timeout it calls
 * AppUtil.postUiRefresh().
 */
package unnamed;

class ShopRequestCallback implements TimeoutCallback 
{
  ShopRequestCallback(ShopView shopView) {}
  
  @Override
  public void onTimeout()
  {
    AppUtil.postUiRefresh();
  }
}
