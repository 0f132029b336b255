/*
 * Background thread that posts the dialog's parameters, with a header, to SWITCH_URL and hands the
 * parsed outcome back to the dialog's handler as one of three tasks.
 */
package zensaLia;

import com.og.unite.zensalia.LogUtil;
import com.og.unite.zensalia.OGZensaLiaDialog;
import com.og.unite.zensalia.ResultData;

import java.util.Map;

public class VersionCheckThread extends Thread
{
  final OGZensaLiaDialog dialog;

  public VersionCheckThread(OGZensaLiaDialog paramOGZensaLiaDialog)
  {
    this.dialog = paramOGZensaLiaDialog;
  }

  public void run()
  {
    Map localMap = this.dialog.getParams();
    ResultData localResultData = JsonParser.parse(HttpRequestUtil.request(OGZensaLiaDialog.SWITCH_URL, localMap, "post_header"), 1);
    if ((localResultData != null) && (localResultData.data != null))
    {
        LogUtil.d("plugin","resultData.data.status = " + localResultData.data.status);
      // Status 1 posts CheckStateTrueTask, but only when mhandler exists. Any other status, or no
      // parsed data, first clears the static mSelf and then posts a false task, which needs
      // mhandler to be set.
      if (localResultData.data.status == 1)
      {
        if (this.dialog.mhandler != null)
        {
          this.dialog.mhandler.post(new CheckStateTrueTask(this));
        }
      }
      else
      {
        LogUtil.d("plugin","check respon data.status != 1");
        OGZensaLiaDialog.mSelf = null;
        this.dialog.mhandler.post(new CheckStateFalseTask(this));
      }
    }
    else
    {
      LogUtil.d("plugin","check respon = null");
      OGZensaLiaDialog.mSelf = null;
      this.dialog.mhandler.post(new CheckStateFalseAltTask(this));
    }
  }
}
