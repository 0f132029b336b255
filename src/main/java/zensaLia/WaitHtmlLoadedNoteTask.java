/*
 * Timer task that, on its first run after isHtmlLoaded turns true, posts NoteMessageRunnable with
 * its message to mhandler and cancels its timer; earlier runs do nothing.
 */
package zensaLia;

import com.og.unite.zensalia.OGZensaLiaDialog;

import java.util.Timer;
import java.util.TimerTask;

public class WaitHtmlLoadedNoteTask extends TimerTask
{
  final OGZensaLiaDialog dialog;
  private final Timer timer;
  private final String msg;

  public WaitHtmlLoadedNoteTask(OGZensaLiaDialog paramOGZensaLiaDialog, Timer paramTimer, String paramString)
  {
    this.dialog = paramOGZensaLiaDialog;
    this.timer = paramTimer;
    this.msg = paramString;
  }

  public void run()
  {
    if (this.dialog.isHtmlLoaded)
    {
      this.dialog.mhandler.post(new NoteMessageRunnable(this, this.msg));
      this.timer.cancel();
    }
  }
}
