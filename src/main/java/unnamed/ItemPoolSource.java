package unnamed;

/** Special PoolOwner for ItemPool */
class ItemPoolSource extends PoolOwner {

  /** The pool that creates the items */
  final ItemPool pool;

  /**
   * Routes PoolOwner creation to ItemPool.createItem, so every created item comes from the owning
   * pool's subclass.
   */
  ItemPoolSource(ItemPool mp) {
    pool = mp;
  }
  
  /** Create returns the result of createItem */
  @Override
  protected Object create() {
    return createItemFromPool();
  }
  
  /** Creates and returns the item from the pool */
  protected PoolItem createItemFromPool() {
    return pool.createItem();
  }
}
