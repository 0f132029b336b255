/*
 * When the timeout fires, shows the upgrade-failed dialog, a fixed title with a message from a
 * string resource, the same dialog UpdateResponseHandler shows for status 3.
 */
package unnamed;

import com.elteria.thran.OGWorld;

class UpgradeFailedCallback implements TimeoutCallback {
   final HallController owner;

   UpgradeFailedCallback(HallController controller) {
      this.owner = controller;
   }

   @Override
   public void onTimeout() {
      MessageBoxManager dialogs = MessageBoxManager.getInstance();
      String message = OGWorld.instance.getString(2131034450);
      dialogs.showFullDialog("升级失败", message, 0, 0, "none", -1, "none", -1, "none", -1, true, -1);
   }
}
