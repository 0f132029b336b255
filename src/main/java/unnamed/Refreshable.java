/*
 * Single-method contract for objects that can be told to refresh().
 */
package unnamed;

public abstract interface Refreshable
{
  public abstract void refresh();
}
