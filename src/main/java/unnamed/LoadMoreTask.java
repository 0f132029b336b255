/*
 * Runnable that starts a BagLoadTask for the owner's current tab when run.
 */
package unnamed;

class LoadMoreTask implements Runnable {
  
  final BagView owner;
  
  LoadMoreTask(BagView ownerIn) {
    owner = ownerIn;
  }
  
  @Override
  public void run() {
    new BagLoadTask(owner, owner.currentTab).execute();
  }
}
