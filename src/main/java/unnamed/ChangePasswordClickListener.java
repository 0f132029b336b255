/*
 * Validates the change-password form and, if it passes, sends the request through the SDK's
 * change-password center. Typed passwords are hashed with AppUtil.digestHex before they are
 * compared. The reply arrives later in ChangePasswordResultCallback, which writes back to this
 * same panel. When the panel reports hasPasswordSet, the old password must also be at least 6
 * characters long and its hash must match the stored one.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.elteria.thran.OGWorld;
import com.og.unite.password.OGSDKChangePasswordCenter;

class ChangePasswordClickListener implements View.OnClickListener {
  final ChangePasswordPanel panel;

  ChangePasswordClickListener(ChangePasswordPanel changePasswordPanel) {
    panel = changePasswordPanel;
  }

  public void onClick(View view) {
    String md5Old;

    String md5New = AppUtil.digestHex(panel.newPasswordInput.getText().toString().getBytes());

    String md5Confirm = AppUtil.digestHex(panel.confirmPasswordInput.getText().toString().getBytes());

    // Everything below runs only when checkNetworkOrToast returns true.
    if (AppUtil.checkNetworkOrToast()) {
      if (panel.hasPasswordSet) {
        // account - 1
        // password - 2
        md5Old = AppUtil.digestHex(panel.oldPasswordInput.getText().toString().getBytes());

        if (panel.newPasswordInput.getText().toString().length() < 6
            || panel.confirmPasswordInput.getText().toString().length() < 6
            || panel.oldPasswordInput.getText().toString().length() < 6) {
          Toast.makeText(OGWorld.instance, "密码不能小于6位", 1000).show();
          return;
        }

        // Column 2 of the first loaded record holds the stored password hash. It is compared
        // case-insensitively with the hash of the typed old password.
        if (!md5Old.equalsIgnoreCase(((String[]) panel.accountRecords.get(0))[2])) {
          Toast.makeText(OGWorld.instance, "旧密码输入错误", 1000).show();
          return;
        }

        if (md5New.equalsIgnoreCase(md5Confirm)) {
          if (md5New.equalsIgnoreCase("") || md5New == null) {
            Toast.makeText(OGWorld.instance, "新密码不能为空", 1000).show();
          }
        } else {
          Toast.makeText(OGWorld.instance, "两次新密码不符", 1000).show();
          return;
        }

      } else if (panel.newPasswordInput.getText().toString().length() < 6
          || panel.confirmPasswordInput.getText().toString().length() < 6) {
        Toast.makeText(OGWorld.instance, "密码不能小于6位", 1000).show();
        return;
      } else if (md5New.equalsIgnoreCase(md5Confirm)) {
        if (md5New.equalsIgnoreCase("") || md5New == null) {
          Toast.makeText(OGWorld.instance, "新密码不能为空", 1000).show();
        }
      } else {
        Toast.makeText(OGWorld.instance, "两次新密码不符", 1000).show();
        return;
      }

      AppUtil.showProgress(OGWorld.instance, "修改中...", Boolean.valueOf(false));

      // Each value is passed through AppUtil.desEncrypt before it is sent. The account and the old
      // password are taken from the stored record, not from the inputs.
      String newPassword = AppUtil.desEncrypt(md5New);

      String account = AppUtil.desEncrypt(((String[]) panel.accountRecords.get(0))[1]);

      String oldPassword = AppUtil.desEncrypt(((String[]) panel.accountRecords.get(0))[2]);

      OGSDKChangePasswordCenter.getInstance().changePasswordByUserId(
          OGWorld.instance, account, oldPassword, newPassword, 2,
          new ChangePasswordResultCallback(this));

      // The panel is hidden right after the request is made, before the callback reports the
      // outcome.
      panel.hide();
    }
  }
}
