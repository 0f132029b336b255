/*
 * Handles an Umeng update check result by first posting a UI refresh for statuses 0 to 3. Status 0
 * then shows the update dialog, status 3 shows the same upgrade-failed dialog as
 * UpgradeFailedCallback, and other statuses do nothing.
 */
package unnamed;

import com.elteria.thran.OGWorld;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResponseHandler implements UmengUpdateListener {
   final HallController owner;

   UpdateResponseHandler(HallController controller) {
      this.owner = controller;
   }

   @Override
   public void onUpdateReturned(int status, UpdateResponse response) {
      switch(status) {
      case 0:
         AppUtil.postUiRefresh();
         UmengUpdateAgent.showUpdateDialog(OGWorld.instance.appContext, response);
         return;
      case 1:
         AppUtil.postUiRefresh();
         return;
      case 2:
         AppUtil.postUiRefresh();
         return;
      case 3:
         AppUtil.postUiRefresh();
         MessageBoxManager dialogs = MessageBoxManager.getInstance();
         // The message comes from a string resource, while the title is fixed.
         String message = OGWorld.instance.getString(2131034450);
         dialogs.showFullDialog("升级失败", message, 0, 0, "none", -1, "none", -1, "none", -1, true, -1);
         return;
      default:
      }
   }
}
