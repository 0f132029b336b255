/*
 * Handles the SDK's reply to a phone binding request. Result 0 posts event 1114234. Any other
 * result posts event 1114235 carrying the server's "tip" text, which is read only on this path.
 */
package unnamed;

import com.og.base.log.OGLogger;
import com.og.unite.binding.OGSdkIBindingCenter;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneBindHandler implements OGSdkIBindingCenter {
   final HallController owner;

   PhoneBindHandler(HallController controller) {
      this.owner = controller;
   }

   @Override
   public void onBindingResult(String result) {
      try {
         JSONObject json = new JSONObject(result);
         int code = json.getInt("result");
         // Logging comes after parsing, so an unparseable reply is never logged; only its stack
         // trace is printed.
         OGLogger.writeLog1("绑定手机号。结果=" + result, true);
         if(code == 0) {
            OGEvent event = new OGEvent(1114234);
            EventQueue.getInstance().addEvent(event);
            return;
         }

         OGEvent event = new OGEvent(1114235);
         String tip = String.valueOf(json.getString("tip"));
         event.setStringValue(tip);
         EventQueue.getInstance().addEvent(event);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }
}
