/*
 * Callback that QuickChargeModule runs after it destroys itself on event 2490371.
 */
package unnamed;

  public abstract interface OnViewCloseListener
  {
    public abstract void onClose();
  }
