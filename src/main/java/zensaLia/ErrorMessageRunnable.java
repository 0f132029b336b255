/*
 * Tells the loaded page that the download of one package failed by calling window.onError with the
 * package name as an escaped string literal. It touches the WebView, so it belongs on the
 * WebView's UI thread.
 */
package zensaLia;

import com.og.unite.zensalia.OGZensaLiaDialog;

public class ErrorMessageRunnable
  implements Runnable
{
  final OGZensaLiaDialog dialog;
  private final DownloadInfo info;

  public ErrorMessageRunnable(OGZensaLiaDialog paramOGZensaLiaDialog, DownloadInfo paramDownloadInfo)
  {
    this.dialog = paramOGZensaLiaDialog;
    this.info = paramDownloadInfo;
  }

  public void run()
  {
    this.dialog.mWebView.loadUrl("javascript:window.onError(" + jsString(this.info.packageName) + ")");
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
