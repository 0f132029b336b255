/*
 * Dispatches numbered messages for an OGZensaLiaDialog on the handler's thread and drives its load
 * sequence. Code 1 shows the progress spinner and fetches plug-in data, code 2 builds the app
 * views, code 3 reveals the dialog and loads the hall page, and code 4 builds the message view.
 * Any other code is ignored.
 */
package zensaLia;

import android.os.Handler;
import android.os.Message;

import com.og.unite.zensalia.OGZensaLiaDialog;

public class DialogMessageHandler extends Handler
{
  final OGZensaLiaDialog dialog;

  public DialogMessageHandler(OGZensaLiaDialog paramOGZensaLiaDialog)
  {
    this.dialog = paramOGZensaLiaDialog;
  }

  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      break;
    case 1:
        if (this.dialog.progressDialog != null)
            this.dialog.progressDialog.show();
        this.dialog.getAllPlugInData();
        break;
    case 2:
        // If building the app views throws, the spinner and the dialog are closed and the load
        // listener gets false, so the caller learns the load failed.
        try {
            this.dialog.initHtmlViewApps();
        } catch (Exception e) {
            e.printStackTrace();
            if (this.dialog.progressDialog != null)
                this.dialog.progressDialog.dismiss();
            if (OGZensaLiaDialog.mSelf != null)
                this.dialog.mSelf.dismiss();
            if (this.dialog.loadStateListener != null)
                this.dialog.loadStateListener.onLoad(false);
        }
        break;
    case 3:
        if (this.dialog.progressDialog != null)
            this.dialog.progressDialog.dismiss();
        try {
            if (this.dialog.mContext != null) {
                if (OGZensaLiaDialog.mSelf != null)
                    this.dialog.mSelf.show();
                this.dialog.mWebView.loadUrl("file:///android_asset/hall_index.html");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        break;
    case 4:
        this.dialog.initHtmlViewMsg();
        break;
    }
  }
}
