/*
 * Runs on the handler's thread when a TimeoutTask fires: it discards the shared static Timer, so
 * the next showFor builds a fresh one, then calls the notifier's callback if one is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class TimeoutHandler extends Handler
{

    final DelayedNotifier notifier;

    TimeoutHandler(DelayedNotifier notifier)
    {
    	this.notifier = notifier;
    }

	@Override
	public void handleMessage(Message message)
    {
        if(DelayedNotifier.timer != null)
        {
        	DelayedNotifier.timer.cancel();
        	DelayedNotifier.timer = null;
        }
        if(notifier.callback != null)
        	notifier.callback.onTimeout();
    }
}
