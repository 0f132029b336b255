/*
 * Handles AutoHideTask's code 1 on the thread that created it by sliding the dialog's content out;
 * other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class HideHandler extends Handler
{
  final WebViewDialog dialog;

  HideHandler(final WebViewDialog dial)
  {
    dialog = dial;
  }

  @Override
  public void handleMessage(Message msg)
  {
    if (msg.what == 1)
    {
      dialog.slideOut();
    }
  }
}
