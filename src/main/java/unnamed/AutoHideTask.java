/*
 * Fires once on the dialog's timer thread, posts code 1 to hideHandler so slideOut runs on that
 * handler's thread, then clears hideTask.
 */
package unnamed;

import java.util.TimerTask;

class AutoHideTask extends TimerTask
{
  final OpenAnimationListener listener;

  AutoHideTask(final OpenAnimationListener owner)
  {
    listener = owner;
  }

  @Override
  public void run()
  {
    listener.dialog.hideHandler.obtainMessage(1).sendToTarget();
    cancel();
    listener.dialog.hideTask = null;
  }
}
