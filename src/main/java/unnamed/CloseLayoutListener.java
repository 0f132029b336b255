/*
 * Click handler set on a message box's close layout: it logs the click, then, like the close
 * button's handler, queues removal of the box before its close event.
 */
package unnamed;

import android.view.View;

class CloseLayoutListener implements View.OnClickListener
{
  final MessageBoxManager owner;

  final long msgId;

  final int eventId;

  final int status;

  final String obj;

  CloseLayoutListener(final MessageBoxManager mbox, final long msgid, final int eventid, final int stat, final String objforext)
  {
    this.owner = mbox;
    msgId = msgid;
    eventId = eventid;
    status = stat;
    obj = objforext;
  }

  @Override
  public void onClick(View v)
  {
    DebugLog.debug("msgbox_top_layout_close onclick");
    owner.sendCloseMessage(msgId);
    owner.sendEventMessage(eventId, status, obj);
  }
}
