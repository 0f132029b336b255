/*
 * Binder that wraps an OGDownloadService so a client in the same process that receives it can call
 * the service directly.
 */
package zensaLia;

import android.os.Binder;

import com.og.unite.zensalia.OGDownloadService;

public class DownloadBinder extends Binder
{
  final OGDownloadService service;

  public DownloadBinder(OGDownloadService paramOGDownloadService)
  {
    this.service = paramOGDownloadService;
  }

  public OGDownloadService getService()
  {
    return this.service;
  }
}
