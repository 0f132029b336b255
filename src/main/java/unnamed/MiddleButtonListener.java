/*
 * Click handler for a message box's middle button: queues removal of the box keyed msgId, then the
 * middle event eventId with the send-time status and obj, unless eventId is -1.
 */
package unnamed;

import android.view.View;

class MiddleButtonListener implements View.OnClickListener
{
  final MessageBoxManager owner;

  final long msgId;

  final int eventId;

  final int status;

  final String obj;

  MiddleButtonListener(final MessageBoxManager mbox, final long msgid, final int eventid, final int stat, final String objforext)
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
    owner.sendCloseMessage(msgId);
    owner.sendEventMessage(eventId, status, obj);
  }
}
