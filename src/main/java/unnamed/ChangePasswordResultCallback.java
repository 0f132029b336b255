/*
 * Handles the SDK's change-password reply as a JSON string, stores its fields on the panel behind
 * the click listener, and then shows a success or failure dialog.
 */
package unnamed;

import com.og.unite.password.OGSdkIChangePasswordCenter;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePasswordResultCallback implements OGSdkIChangePasswordCenter {
  final ChangePasswordClickListener clickListener;

  ChangePasswordResultCallback(ChangePasswordClickListener listener) {
    clickListener = listener;
  }

  public void onChangeResult(String response) {
    try {
      JSONObject jsonObject = new JSONObject(response);
      // If parsing throws, the exception is swallowed and result keeps whatever value it held
      // before this call.
      clickListener.panel.result = jsonObject.getString("result");
      if (clickListener.panel.result.equals("0")) {
        clickListener.panel.token = jsonObject.getString("token");
        clickListener.panel.roleName = jsonObject.getString("roleName");
        clickListener.panel.password = jsonObject.getString("password");
      }
    } catch (JSONException e) {
    }

    if ("0".equalsIgnoreCase(clickListener.panel.result)) {
      AppUtil.dismissProgress();
      MessageBoxManager.getInstance().showDialog("提示", "修改成功");
      GameData.setCity(clickListener.panel.token);
      // On success the stored row gets the returned password and ischanpas set to YES. After that,
      // refreshTip makes the form ask for the old password.
      DbUtils.updateTableData("login_user_table", new String[] { "password", "ischanpas" },
          new String[] { clickListener.panel.password, "YES" }, new String[] { "account" },
          new String[] { GameData.getUsername() });
      DbUtils.markPayment(true);
    } else {
      AppUtil.dismissProgress();
      MessageBoxManager.getInstance().showDialogWithoutTitle("修改失败");
    }
  }
}
