/*
 * Handles the SDK's reply to a request for an SMS verification code and turns the JSON result into
 * one event on the shared EventQueue. Result 0 stores the account it was built with in
 * GameData.lastMessage and posts event 1114232. Any other result posts event 1114233 carrying a
 * tip text.
 */
package unnamed;

import com.og.base.log.OGLogger;
import com.og.unite.identify.OGSdkIdentify;

import org.json.JSONException;
import org.json.JSONObject;

class BindVerifyHandler implements OGSdkIdentify {
   final String accountName;
   final HallController owner;

   BindVerifyHandler(HallController controller, String account) {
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
         // success, and because the exception is caught below, no event is posted.
         String tip = json.getString("tip");
         if(code == 0) {
            GameData.lastMessage = this.accountName;
            OGEvent event = new OGEvent(1114232);
            EventQueue.getInstance().addEvent(event);
            return;
         }

         // Result 8 replaces the server tip with a fixed text.
         if(code == 8) {
            tip = "该手机号码已经绑定账号。";
         }

         OGEvent event = new OGEvent(1114233);
         event.setStringValue(tip);
         EventQueue.getInstance().addEvent(event);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }
}
