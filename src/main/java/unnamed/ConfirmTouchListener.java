/*
 * Drives the prop panel's confirm button from raw touch events. It swaps the button background on
 * press and on release. On release it either blocks the purchase or starts it through
 * PropDialog.charge(); for option 1, the ticked state of the two check boxes decides which.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.elteria.thran.OGWorld;

  class ConfirmTouchListener
  implements View.OnTouchListener
{
  final PropDialog owner;
  final Button confirmButton;
  final CheckBox chatBox;
  final CheckBox propBox;

  ConfirmTouchListener(PropDialog paramPropDialog, Button paramButton, CheckBox paramCheckBox1, CheckBox paramCheckBox2)
  {
    this.owner = paramPropDialog;
    this.confirmButton = paramButton;
    this.chatBox = paramCheckBox1;
    this.propBox = paramCheckBox2;
  }
  
  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    Button localButton = this.confirmButton;
    // Action 0 is ACTION_DOWN and action 1 is ACTION_UP. Other actions, such as move or cancel,
    // change nothing here.
    if (paramMotionEvent.getAction() == 0)
    {
      localButton.setBackgroundResource(2130837777);
    }
    else if (paramMotionEvent.getAction() == 1)
    {
      localButton.setBackgroundResource(2130837778);
      // selected is 1 when either check box is ticked and 0 when neither is.
      int selected = !this.chatBox.isChecked() && !this.propBox.isChecked() ? 0 : 1;

      // 道具 1 至少要勾选一项
      if ((this.owner.itemId == 1) && (selected == 0))
      {
        // The message box replaces the purchase, and returning true consumes the release.
        MessageBoxManager.getInstance().showDialogWithoutTitle(OGWorld.instance.getString(2131034212));
        return true;
      }
      this.owner.charge();
    }
    // Returning false passes the touch on to the button's own handling, both on press and after
    // charge().
    return false;
  }
}
