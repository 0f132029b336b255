/*
 * One-shot TimerTask that posts an empty message to the notifier's handler, so the timeout
 * callback runs on the handler's thread rather than the timer thread.
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

class TimeoutTask extends TimerTask
{

    final DelayedNotifier notifier;

    TimeoutTask(DelayedNotifier notifier)
    {
        this.notifier = notifier;
    }

    @Override
    public void run()
    {
        Message message = notifier.handler.obtainMessage();
        notifier.handler.sendMessage(message);
    }
}
