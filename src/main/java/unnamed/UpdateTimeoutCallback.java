/*
 * Runs when the update check times out: it sets updateTimedOut so UpdateCheckListener ignores any
 * later result, clears updateNeeded and posts event 1114201.
 */
package unnamed;

import com.og.base.log.OGLogger;

class UpdateTimeoutCallback implements TimeoutCallback {
   final HallController owner;

   UpdateTimeoutCallback(HallController controller) {
      this.owner = controller;
   }

   @Override
   public void onTimeout() {
      OGLogger.writeLog1("更新检查超时", false);
      HallController.updateTimedOut = true;
      HallController.updateNeeded = false;
      OGEvent event = new OGEvent(1114201);
      EventQueue.getInstance().addEvent(event);
   }
}
