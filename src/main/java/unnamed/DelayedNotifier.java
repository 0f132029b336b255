/*
 * Sets a TextView's text and, when the delay is positive, calls a TimeoutCallback after that delay
 * on the thread of its TimeoutHandler. A TimeoutTask on the static shared Timer posts a message,
 * and the handler turns that message into onTimeout(). A positive-delay showFor replaces any
 * pending task, and cancelTimeout drops the task without firing it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

import java.util.Timer;
import java.util.TimerTask;

public class DelayedNotifier
{
  static Timer timer;
  private static TimerTask task;
  TimeoutCallback callback;
  Handler handler = new TimeoutHandler(this);

  public void cancelTimeout()
  {
    DebugLog.log("-----------------[]");
    if (task != null)
    {
      task.cancel();
      task = null;
    }
  }

  public void showFor(boolean flag, long delay, String text, TimeoutCallback callback)
  {
    ((TextView)OGWorld.instance.findViewById(2131297515)).setText(text);
    if (delay > 0L)
      try
      {
        this.callback = callback;
        if (timer == null)
          timer = new Timer(true);
        if (task != null)
        {
          task.cancel();
          task = null;
        }
        task = new TimeoutTask(this);
        timer.schedule(task, delay);
        return;
      }
      catch (Exception e)
      {
        // If scheduling throws, the message is posted at once, so the callback fires without
        // waiting.
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
      }
  }
}
