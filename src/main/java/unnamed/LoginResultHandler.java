/*
 * Receives the SDK's login outcome. On failure it sets the report text to "error" and shows an
 * error dialog. On success it parses the account, password, token and phone from the user message
 * and stores them in GameData. It then starts the controller's version and bag requests and
 * records the account in the local login_user_table: a new row for a new account, otherwise an
 * in-place update or a slot swap. Finally it shows a waiting dialog, posts event 1114122, reads
 * several remote config switches through MobclickAgent and posts event 1114223.
 */
package unnamed;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultHandler implements OGSdkIUCenter {
   final HallController center;

   LoginResultHandler(HallController controller) {
      this.center = controller;
   }

   @Override
   public void onError(int code) {
      OGLogger.writeLog1("SDK登录失败", true);
      GameData.setReportText("error");
      AppUtil.postUiRefresh();
      DebugLog.log("loginError" + code);
      // Codes 5 and 6 get a message from a string resource, and every other code gets the generic
      // failure text.
      if(code != 5 && code != 6) {
         MessageBoxManager.getInstance().showDialogWithoutTitle("登录失败");
      } else {
         String message = OGWorld.instance.getString(2131034385);
         MessageBoxManager.getInstance().showDialogWithoutTitle(message);
      }
   }

   @Override
   public void onSuccess(OGSdkUser user) {
      OGLogger.writeLog1("SDK登录成功", true);
      // When HallController.skipReport is set, the report text keeps whatever value it had.
      if(!HallController.skipReport) {
         GameData.setReportText("");
      }

      DebugLog.log("zhangsan 登陆成功");
      // This city value is overwritten by the token a few lines below.
      GameData.setCity(this.center.serverCity);
      String account = null;
      String password = null;
      String token = null;

      // A parse failure leaves every field not yet read as null, and those nulls are still passed
      // to GameData and the table below.
      try {
         JSONObject json = new JSONObject(user.getMsg());
         DebugLog.log("xixi arg0.getMsg() received");
         account = json.getString("roleName");
         password = json.getString("password");
         token = json.getString("token");
         String phone = json.getString("phone");
         // A non-empty phone turns setSoundOn on and is stored through setPlayerTitle, while an
         // empty phone turns setSoundOn off.
         if(phone != null && !phone.equals("")) {
            GameData.setSoundOn(true);
            GameData.setPlayerTitle(phone);
         } else {
            GameData.setSoundOn(false);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      GameData.setCity(token);
      GameData.setUsername(account);
      // Both lists are cleared before the controller's requests below.
      AppUtil.clearEntries();
      AppUtil.clearItems();
      this.center.requestVersionInfo();
      this.center.requestBagName();
      if(this.center.isNewAccount) {
         DbUtils.createTable("login_user_table", new String[]{"id", "account", "password", "ischanpas", "headurl", "autologin", "remeberpas", "isvisiablepas", "acmentnum"});
         String id;
         // The id follows the number of remembered users but is capped at "3": no users gives "1",
         // one gives "2", and two or more give "3".
         if(this.center.loginUsers == null || this.center.loginUsers.size() == 0) {
            id = "1";
         } else {
            id = String.valueOf(1 + this.center.loginUsers.size());
            if(1 + this.center.loginUsers.size() >= 3) {
               id = "3";
            }
         }

         // ischanpas records HallController's passwordChanged flag as "YES" or "NO".
         String changedFlag = "NO";
         if(this.center.passwordChanged) {
            changedFlag = "YES";
         }

         // The row order matches the column list. headurl is "0", isvisiablepas is "1" and
         // acmentnum is "0", and the two static HallController flags are written as "true" or
         // "false" strings.
         String[] row = new String[]{id, account, password, changedFlag, "0", String.valueOf(HallController.autoLogin), String.valueOf(HallController.rememberPass), "1", "0"};
         DbUtils.insertTableData("login_user_table", new String[]{"id", "account", "password", "ischanpas", "headurl", "autologin", "remeberpas", "isvisiablepas", "acmentnum"}, row, true);
      } else {
         // lastId is the id of the last remembered slot, for example "3" when three users are
         // remembered.
         String lastId = String.valueOf(this.center.loginUsers.size());
         List byAccount = DbUtils.loadTableData("login_user_table", new String[]{"id", "account", "password", "ischanpas", "headurl", "autologin", "remeberpas", "isvisiablepas", "acmentnum"}, new String[]{"account"}, new String[]{account});
         List byId = DbUtils.loadTableData("login_user_table", new String[]{"id", "account", "password", "ischanpas", "headurl", "autologin", "remeberpas", "isvisiablepas", "acmentnum"}, new String[]{"id"}, new String[]{lastId});
         // With a single remembered user, the row is updated in place by account, refreshing the
         // password and both flags.
         if(byAccount != null || byId != null) {
            if(this.center.loginUsers.size() == 1) {
               DbUtils.updateTableData("login_user_table", new String[]{"account", "password", "autologin", "remeberpas"}, new String[]{account, password, String.valueOf(HallController.autoLogin), String.valueOf(HallController.rememberPass)}, new String[]{"account"}, new String[]{account});
            } else if(byAccount != null && !byAccount.isEmpty() && byId != null && !byId.isEmpty()) {
               // Swap the ids so the account just used takes the last slot.
               DbUtils.deleteTableData("login_user_table", new String[]{"id"}, new String[]{((String[])byAccount.get(0))[0]});
               // Both matched rows are removed before either is rewritten. The column indices are
               // 0 id, 1 account, 2 password, 3 ischanpas, 4 headurl, 5 autologin, 6 remeberpas, 7
               // isvisiablepas and 8 acmentnum.
               DbUtils.deleteTableData("login_user_table", new String[]{"id"}, new String[]{((String[])byId.get(0))[0]});
               // The row that held the last slot moves to the logged-in account's old id and keeps
               // all its other values.
               String[] movedRow = new String[]{((String[])byAccount.get(0))[0], ((String[])byId.get(0))[1], ((String[])byId.get(0))[2], ((String[])byId.get(0))[3], ((String[])byId.get(0))[4], ((String[])byId.get(0))[5], ((String[])byId.get(0))[6], ((String[])byId.get(0))[7], ((String[])byId.get(0))[8]};
               DbUtils.insertTableData("login_user_table", new String[]{"id", "account", "password", "ischanpas", "headurl", "autologin", "remeberpas", "isvisiablepas", "acmentnum"}, movedRow, true);
               // The logged-in account takes the last slot with a fresh password and flags but
               // keeps its own ischanpas, headurl, isvisiablepas and acmentnum. For example, with
               // three users and the account at id 1, its data ends up at id 3 and the old id-3
               // row ends up at id 1.
               String[] loginRow = new String[]{((String[])byId.get(0))[0], account, password, ((String[])byAccount.get(0))[3], ((String[])byAccount.get(0))[4], String.valueOf(HallController.autoLogin), String.valueOf(HallController.rememberPass), ((String[])byAccount.get(0))[7], ((String[])byAccount.get(0))[8]};
               DbUtils.insertTableData("login_user_table", new String[]{"id", "account", "password", "ischanpas", "headurl", "autologin", "remeberpas", "isvisiablepas", "acmentnum"}, loginRow, true);
            }
         }
      }

      // Shows the waiting text for up to 10000 ms, with the HallController instance passed as the
      // timeout callback.
      AppUtil.showDialogOnUi(OGWorld.instance, false, "亲，登录中请耐心等待...", 10000L, HallController.getInstance());
      // Clears the static reconnecting flag before the login event is posted.
      HallCommonSocketConn.reconnecting = false;
      OGEvent loginEvent = new OGEvent(1114122);
      EventQueue.getInstance().addEvent(loginEvent);
      AppUtil.postLoadingAction(0, false);
      // The channel-specific key, such as "<channelId>_quickcharge", is tried first, and a null or
      // empty value falls back to the plain "quickcharge" key.
      String quickChargeKey = AppUtil.getChannelId() + "_quickcharge";
      String quickCharge = MobclickAgent.getConfigParams(OGWorld.instance.appContext, quickChargeKey);
      if(quickCharge == null || quickCharge.equals("")) {
         quickCharge = MobclickAgent.getConfigParams(OGWorld.instance.appContext, "quickcharge");
      }

      // Only the exact value "true" sets GameData.isDirty; any other value leaves it unchanged
      // rather than clearing it.
      if(quickCharge != null && quickCharge.equals("true")) {
         GameData.isDirty = true;
      }

      DebugLog.log("OGDataManager.mQuickStartCharge=" + GameData.isDirty);
      // The counter is reset on every successful login.
      GameData.counter = 0;
      // This uses the same channel-first lookup as above, here controlling GameData.isLoggedIn.
      String secondChargeKey = AppUtil.getChannelId() + "_secondcharge";
      String secondCharge = MobclickAgent.getConfigParams(OGWorld.instance.appContext, secondChargeKey);
      if(secondCharge == null || secondCharge.equals("")) {
         secondCharge = MobclickAgent.getConfigParams(OGWorld.instance.appContext, "secondcharge");
      }

      if(secondCharge != null && secondCharge.equals("true")) {
         GameData.isLoggedIn = true;
      }

      DebugLog.log("OGDataManager.mSecondCharge=" + GameData.isLoggedIn);
      String bindTip = MobclickAgent.getConfigParams(OGWorld.instance.appContext, "bindmobiletip");
      String bindSuccessTip = MobclickAgent.getConfigParams(OGWorld.instance.appContext, "bindmobilesuctip");
      String bindTipText;
      // An empty or missing remote tip falls back to a string resource, while the success tip
      // falls back to an empty string.
      if(bindTip == null || bindTip.equals("")) {
         bindTipText = OGWorld.instance.getString(2131034456);
      } else {
         bindTipText = bindTip;
      }

      String bindSuccessText;
      if(bindSuccessTip == null || bindSuccessTip.equals("")) {
         bindSuccessText = "";
      } else {
         bindSuccessText = bindSuccessTip;
      }

      GameData.bindDescSuffix = bindTipText;
      GameData.pendingAccount = bindSuccessText;
      String bindEnable = MobclickAgent.getConfigParams(OGWorld.instance.appContext, "bindenable");
      // Only the value "0" turns GameData.isEnabled off; a missing value or any other value leaves
      // it as it was.
      if(bindEnable != null && bindEnable.equals("0")) {
         GameData.isEnabled = false;
      }

      // This event is posted last, after every GameData field above has been set.
      EventQueue.getInstance().addEvent(new OGEvent(1114223));
   }
}
