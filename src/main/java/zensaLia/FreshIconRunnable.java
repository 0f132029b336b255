/*
 * Calls window.freshIcon on the page with "packageName&extra" as one escaped string;
 * WaitHtmlLoadedIconTask posts it to the dialog's handler once the page is loaded.
 */
package zensaLia;

class FreshIconRunnable
  implements Runnable
{
  final WaitHtmlLoadedIconTask task;
  private final DownloadInfo info;
  private final String extra;

  FreshIconRunnable(WaitHtmlLoadedIconTask paramWaitHtmlLoadedIconTask, DownloadInfo paramDownloadInfo, String paramString)
  {
    this.task = paramWaitHtmlLoadedIconTask;
    this.info = paramDownloadInfo;
    this.extra = paramString;
  }

  public void run()
  {
    String str = this.info.packageName + "&" + this.extra;
    this.task.dialog.mWebView.loadUrl("javascript:window.freshIcon(" + jsString(str) + ")");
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
