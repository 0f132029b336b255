/*
 * Click handler for a download prompt that starts a download for one package through the page's
 * JavaScript, going through the dialog's network checks first when netCheck is set, and that
 * closes the prompt in every case.
 */
package zensaLia;

import android.app.Dialog;
import android.view.View;

import com.og.unite.zensalia.OGZensaLiaDialog;

public class DownloadClickListener
  implements View.OnClickListener
{
  final OGZensaLiaDialog dialog;
  private final String pkgName;
  private final boolean netCheck;
  private final Dialog alertDialog;

  public DownloadClickListener(OGZensaLiaDialog paramOGZensaLiaDialog, String paramString, boolean paramBoolean, Dialog paramDialog)
  {
    this.dialog = paramOGZensaLiaDialog;
    this.pkgName = paramString;
    this.netCheck = paramBoolean;
    this.alertDialog = paramDialog;
  }

  public void onClick(View paramView)
  {
    // Without a save name no download starts, and the one-button "download address is incorrect"
    // notice is shown instead.
    if (this.dialog.getGameInfoByPkgName(this.pkgName).getSaveName() != null)
    {
      if (this.netCheck)
        this.dialog.checkNetStates(this.pkgName);
      else
        this.dialog.mWebView.loadUrl("javascript:window.download(" + jsString(this.pkgName) + ")");
    }
    else
    {
      this.dialog.showConfirmDialog(this.pkgName, new String[] { "下载地址不正确", "确定", "" }, 1, false);
    }
    this.alertDialog.dismiss();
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
