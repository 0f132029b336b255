/*
 * Click handler that closes the given dialog and does nothing else; the OGZensaLiaDialog it also
 * holds is not used on click.
 */
package zensaLia;

import android.app.Dialog;
import android.view.View;

import com.og.unite.zensalia.OGZensaLiaDialog;

public class DismissClickListener
  implements View.OnClickListener
{
  final OGZensaLiaDialog dialog;
  private final Dialog alertDialog;

  public DismissClickListener(OGZensaLiaDialog paramOGZensaLiaDialog, Dialog paramDialog)
  {
    this.dialog = paramOGZensaLiaDialog;
    this.alertDialog = paramDialog;
  }

  public void onClick(View paramView)
  {
    this.alertDialog.dismiss();
  }
}
