/*
 * Click handler that closes its dialog and, when asked to, records the package name as the stored
 * default through NetworkStorageUtil.
 */
package zensaLia;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.og.unite.zensalia.OGZensaLiaDialog;

public class SaveDefaultClickListener
  implements View.OnClickListener
{
  final OGZensaLiaDialog dialog;
  private final Dialog alertDialog;
  private final boolean saveAsDefault;
  private final String pkgName;

  public SaveDefaultClickListener(OGZensaLiaDialog paramOGZensaLiaDialog, Dialog paramDialog, boolean paramBoolean, String paramString)
  {
    this.dialog = paramOGZensaLiaDialog;
    this.alertDialog = paramDialog;
    this.saveAsDefault = paramBoolean;
    this.pkgName = paramString;
  }

  public void onClick(View paramView)
  {
    this.alertDialog.dismiss();
    // The write is skipped when the name already matches the stored default, ignoring case;
    // pkgName is read only when saveAsDefault is true, so it may be null otherwise.
    if ((this.saveAsDefault) && (!this.pkgName.equalsIgnoreCase(NetworkStorageUtil.getDefaultPkgName((Context) this.dialog.mContext))))
      NetworkStorageUtil.saveDefaultPkgName(this.dialog.mContext, this.pkgName);
  }
}
