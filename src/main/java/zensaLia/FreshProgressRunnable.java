/*
 * Pushes the current progress of one download to the page by calling window.freshProgress with
 * "packageName&progressText" as an escaped string literal.
 */
package zensaLia;

import com.og.unite.zensalia.OGZensaLiaDialog;

public class FreshProgressRunnable
  implements Runnable
{
  final OGZensaLiaDialog dialog;
  private final DownloadInfo info;

  public FreshProgressRunnable(OGZensaLiaDialog paramOGZensaLiaDialog, DownloadInfo paramDownloadInfo)
  {
    this.dialog = paramOGZensaLiaDialog;
    this.info = paramDownloadInfo;
  }

  public void run()
  {
    // Once the download is finished, no update is sent, so posts that arrive after completion are
    // dropped.
    if (!this.info.isFinished())
    {
      String str = this.info.packageName + "&" + this.info.getProgressText();
      this.dialog.mWebView.loadUrl("javascript:window.freshProgress(" + jsString(str) + ")");
    }
  }

  private static String jsString(String paramString)
  {
    String str = String.valueOf(paramString);
    StringBuilder localStringBuilder = new StringBuilder("'");
    for (int i = 0; i < str.length(); i++)
    {
      char c = str.charAt(i);
      if ((c < 128) && (Character.isLetterOrDigit(c)))
      {
        localStringBuilder.append(c);
      }
      else
      {
        String hex = Integer.toHexString(c);
        localStringBuilder.append("\\u");
        for (int j = hex.length(); j < 4; j++)
          localStringBuilder.append('0');
        localStringBuilder.append(hex);
      }
    }
    return localStringBuilder.append('\'').toString();
  }
}
