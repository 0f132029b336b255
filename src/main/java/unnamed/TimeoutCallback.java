/*
 * Called by TimeoutHandler once a DelayedNotifier delay has elapsed.
 */
package unnamed;

public abstract interface TimeoutCallback
{
  public abstract void onTimeout();
}
