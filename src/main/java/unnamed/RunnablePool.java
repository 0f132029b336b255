package unnamed;

/**
   ItemPool of Runnable PoolItems: each recycled item is run before it
   is returned to the pool.
*/
public abstract class RunnablePool extends ItemPool {

  @Override
  protected PoolItem createItem() {
    return createRunnable();
  }
  
  protected abstract RunnablePoolItem createRunnable();
  
  /**
   * Resetting an item means running it; this happens during update while the recycle lock is held.
   */
  @Override
  protected void resetItem(PoolItem item) {
    runItem((RunnablePoolItem)item);
  }
  
  protected void runItem(RunnablePoolItem runnable) {
    runnable.run();
  }
}
