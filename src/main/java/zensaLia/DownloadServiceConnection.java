/*
 * Binding callbacks for the download service: on connect, the bound service is stored in the
 * dialog's mService and the dialog is registered as its listener.
 */
package zensaLia;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.og.unite.zensalia.OGZensaLiaDialog;

public class DownloadServiceConnection
  implements ServiceConnection
{
  final OGZensaLiaDialog dialog;

  public DownloadServiceConnection(OGZensaLiaDialog paramOGZensaLiaDialog)
  {
    this.dialog = paramOGZensaLiaDialog;
  }

  public void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder)
  {
    // The cast requires the service to hand back a DownloadBinder, so the binding must be
    // in-process.
    this.dialog.mService = ((DownloadBinder)paramIBinder).getService();
    this.dialog.mService.setListener(this.dialog);
  }

  /**
   * Disconnect leaves mService as it was.
   */
  public void onServiceDisconnected(ComponentName paramComponentName)
  {
  }
}
