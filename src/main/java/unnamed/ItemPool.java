package unnamed;

import java.util.ArrayList;

/**
 * Pool of reusable items. Recycled items are queued and, on update,
 * reset and returned to the pool.
 */
public abstract class ItemPool implements Updatable {

  /** Create the pool items */
  protected abstract PoolItem createItem();
  
  /** Reset an item before it goes back to the pool */
  protected abstract void resetItem(PoolItem pmsg);

  /** Items waiting to be returned to the pool */
  private final ArrayList recycleList = new ArrayList();
  
  /** The owner source of items in this pool */
  private final PoolOwner pool = new ItemPoolSource(this);
  
  /** Obtain an item from the pool */
  public PoolItem obtain() {
    return (PoolItem)pool.obtain();
  }

  /** Return the item to the pool */
  public void recycle(PoolItem item) {
    // Locks recycleList, the same lock update holds, so recycle waits while a batch is being
    // released.
    synchronized (recycleList) {
      // A null item is rejected before any ownership check.
      if (item == null) {
        throw new IllegalArgumentException("PoolItem already recycled!");
      } else if (pool.owns(item)) {
        recycleList.add(item);
      } else {
        throw new IllegalArgumentException("PoolItem from another pool!");
      }
    }
  }

  /** Reset the queued items and release them to the pool */
  @Override
  public void update(float dt) {
    // The whole batch is reset and released under the lock, then cleared, so no item is released
    // twice from one batch.
    ArrayList list = recycleList;
    synchronized (list) {
      int size = list.size();
      if (size > 0) {
        PoolOwner mp = this.pool;
        PoolItem item;
        for (int e = 0; e < size; e++) {
          item = (PoolItem)list.get(e);
          resetItem(item);
          mp.release(item);
        }
        list.clear();
      }
    }
  }
}
