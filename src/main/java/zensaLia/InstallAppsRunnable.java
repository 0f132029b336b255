/*
 * Runnable that asks the dialog to install the app of one download, identified by the
 * DownloadInfo's package name.
 */
package zensaLia;

import com.og.unite.zensalia.OGZensaLiaDialog;

public class InstallAppsRunnable
  implements Runnable
{
  final OGZensaLiaDialog dialog;
  private final DownloadInfo info;

  public InstallAppsRunnable(OGZensaLiaDialog paramOGZensaLiaDialog, DownloadInfo paramDownloadInfo)
  {
    this.dialog = paramOGZensaLiaDialog;
    this.info = paramDownloadInfo;
  }

  public void run()
  {
    this.dialog.installApps(this.info.packageName);
  }
}
