package unnamed;

/**
   Base class for objects that can be pooled to avoid allocation.
*/
public abstract class PoolItem {
  
  /* The pool this item belongs to. */
  PoolOwner owner;
  
  /**
   * True on construction; only code in this package can change it, since the field is
   * package-private.
   */
  boolean available = true;

  /** Hook for subclasses; does nothing by default. */
  protected void onAcquire() { }
  
  /** Hook for subclasses; does nothing by default. */
  protected void onRelease() { }

  /** Check if this item is owned by owner */
  public boolean isOwnedBy(PoolOwner pool) {
    // Reference identity; an item with no owner matches only a null pool.
    return pool == owner; 
  }
  
  /** Can item be acquired? */
  public boolean isAvailable() {
    return available;
  }
}
