/*
 * Applies the result of a password change reported by the SDK. On result 0 it saves the new token
 * through GameData.setCity, updates the stored password, calls DbUtils.markPayment(true) and posts
 * event 1114245. Otherwise it shows the server's tip and posts event 1114246 carrying the result
 * code as text.
 */
package unnamed;

import com.og.base.log.OGLogger;
import com.og.unite.password.OGSdkIChangePasswordCenter;

import org.json.JSONObject;

class ChangePasswordHandler implements OGSdkIChangePasswordCenter {
   final HallController owner;

   ChangePasswordHandler(HallController controller) {
      this.owner = controller;
   }

   @Override
   public void onChangeResult(String result) {
      try {
         OGLogger.writeLog1("密码重置。", true);
         // This runs before parsing, so the UI refresh happens even when the reply is malformed.
         AppUtil.postUiRefresh();
         JSONObject json = new JSONObject(result);
         int code = json.getInt("result");
         if(code == 0) {
            String token = json.getString("token");
            // The value is discarded, but getString still throws if "roleName" is missing, and
            // that aborts the whole success path.
            json.getString("roleName");
            String password = json.getString("password");
            MessageBoxManager.getInstance().showDialog("提示", "修改成功");
            GameData.setCity(token);
            // Only the row whose account matches GameData.getUsername() gets the new password and
            // an ischanpas of "YES".
            String[] columns = new String[]{"password", "ischanpas"};
            String[] values = new String[]{password, "YES"};
            String[] whereColumns = new String[]{"account"};
            String[] whereValues = new String[]{GameData.getUsername()};
            DbUtils.updateTableData("login_user_table", columns, values, whereColumns, whereValues);
            DbUtils.markPayment(true);
            OGEvent event = new OGEvent(1114245);
            EventQueue.getInstance().addEvent(event);
            return;
         }

         String tip = json.getString("tip");
         MessageBoxManager.getInstance().showDialogWithoutTitle(tip);
         OGEvent event = new OGEvent(1114246);
         event.setStringValue(String.valueOf(code));
         EventQueue.getInstance().addEvent(event);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
