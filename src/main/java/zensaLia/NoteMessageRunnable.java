/*
 * Passes a note text to the page through window.setNoteMsg; WaitHtmlLoadedNoteTask posts it to the
 * dialog's handler only after the page has loaded.
 */
package zensaLia;

class NoteMessageRunnable
  implements Runnable
{
  final WaitHtmlLoadedNoteTask task;
  private final String msg;

  NoteMessageRunnable(WaitHtmlLoadedNoteTask paramWaitHtmlLoadedNoteTask, String paramString)
  {
    this.task = paramWaitHtmlLoadedNoteTask;
    this.msg = paramString;
  }

  public void run()
  {
    this.task.dialog.mWebView.loadUrl("javascript:window.setNoteMsg(" + jsString(this.msg) + ")");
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
