/*
 * Scrolls the requested tab's grid to position 1 + (page - 1) * 12, capped at the adapter's item
 * count; for example, page 3 gives 25.
 */
package unnamed;

class ShopLoadMoreTask implements Runnable {
  
  final BagView owner;
  
  ShopLoadMoreTask(BagView ownerIn) {
    owner = ownerIn;
  }
  
  @Override
  public void run() {
    int totalItemCount = owner.tabs[owner.requestType].adapter.getCount();
    int currentPage = owner.tabs[owner.requestType].page - 1;
    int select = 1 + (currentPage * 12); 
    if (select > totalItemCount) {
      select = totalItemCount;
    }
    owner.tabs[owner.requestType].gridView.setSelection(select);
  }
}
