/*
 * Handles the SDK's reply to a verification code request for a password reset. Result 0 stores the
 * account it was built with in GameData.lastMessage and posts event 1114243. Any other result
 * posts event 1114244 with a tip.
 */
package unnamed;

import com.og.base.log.OGLogger;
import com.og.unite.identify.OGSdkIdentify;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordVerifyHandler implements OGSdkIdentify {
   final String accountName;
   final HallController owner;

   ResetPasswordVerifyHandler(HallController controller, String account) {
      this.owner = controller;
      this.accountName = account;
   }

   @Override
   public void onIdentifyResult(String result) {
      OGLogger.writeLog1("获取短信验证码。结果=" + result, true);

      try {
         JSONObject json = new JSONObject(result);
         int code = json.getInt("result");
         // The tip is read before the result is checked, so a reply without "tip" throws even on
         // success and posts nothing.
         String tip = json.getString("tip");
         if(code == 0) {
            GameData.lastMessage = this.accountName;
            OGEvent event = new OGEvent(1114243);
            EventQueue.getInstance().addEvent(event);
            return;
         }

         // Result 9 also shows a longer explanation in a dialog, while the event carries a shorter
         // fixed tip.
         if(code == 9) {
            tip = "该手机号码尚未与任何账号绑定。";
            MessageBoxManager.getInstance().showDialogWithoutTitle("亲，该手机号码尚未与任何账号绑定，只有已绑定手机号码的账号才能使用重置密码功能哦！如需其他帮助，请联系24小时客服：4001234567");
         }

         OGEvent event = new OGEvent(1114244);
         event.setStringValue(tip);
         EventQueue.getInstance().addEvent(event);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }
}
