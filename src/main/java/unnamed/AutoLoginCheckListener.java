/*
 * Reacts to the auto-login checkbox of the login panel and keeps the panel's flags, the shared
 * HallController settings and both checkboxes in step.
 */
package unnamed;

import com.elteria.thran.R;
import android.widget.CompoundButton;

import com.elteria.thran.OGWorld;

class AutoLoginCheckListener implements CompoundButton.OnCheckedChangeListener {
  final LoginPanel owner;

  AutoLoginCheckListener(LoginPanel loginPanel) {
    owner = loginPanel;
  }

  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // column 3: ischanpas
    if (owner.currentRecord[3].equalsIgnoreCase("NO") && owner.passwordSaved) {
      // When the initial password is unchanged and the password is saved, unchecking only raises a
      // confirmation dialog. Flags and boxes are left as they were.
      if (!isChecked) {
        String title = OGWorld.instance.getString(R.string.notice_title);
        String message = "亲，您的初始密码尚未修改，取消“记住密码”选项将导致您下次无法正常登录游戏，建议您本次登录后，在“基本资料”中修改密码。确定取消？";

        MessageBoxManager.getInstance().showDialogWithButtons(title, message, 1114188, 1114187);
      }
    } else {
      if (isChecked) {
        HallController.rememberPass = 1;
        owner.autoLoginFlag = true;
      } else {
        HallController.autoLogin = 0;
        HallController.rememberPass = 0;
        owner.rememberFlag = false;
        owner.autoLoginFlag = false;
      }

      // If this changes the remember box's state, that box's RememberCheckListener fires too,
      // because CompoundButton notifies only on a real change.
      owner.rememberBox.setChecked(owner.rememberFlag);
      owner.autoLoginBox.setChecked(owner.autoLoginFlag);
    }
  }
}
