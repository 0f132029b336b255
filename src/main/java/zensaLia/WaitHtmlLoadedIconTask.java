/*
 * Timer task that waits for the dialog's page to load before refreshing one icon; runs before that
 * do nothing.
 */
package zensaLia;

import com.og.unite.zensalia.OGZensaLiaDialog;

import java.util.Timer;
import java.util.TimerTask;

public class WaitHtmlLoadedIconTask extends TimerTask
{
  final OGZensaLiaDialog dialog;
  private final Timer timer;
  private final DownloadInfo info;
  private final String extra;

  public WaitHtmlLoadedIconTask(OGZensaLiaDialog paramOGZensaLiaDialog, Timer paramTimer, DownloadInfo paramDownloadInfo, String paramString)
  {
    this.dialog = paramOGZensaLiaDialog;
    this.timer = paramTimer;
    this.info = paramDownloadInfo;
    this.extra = paramString;
  }

  public void run()
  {
    if (this.dialog.isHtmlLoaded)
    {
      // The WebView is touched only through mhandler and never on the timer thread, and cancelling
      // the timer stops further runs, so the refresh is posted once.
      this.dialog.mhandler.post(new FreshIconRunnable(this, this.info, this.extra));
      this.timer.cancel();
    }
  }
}
