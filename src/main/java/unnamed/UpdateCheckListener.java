/*
 * Handles the Umeng update check result, whose status the log text maps as 0 update available, 1
 * none, 2 wifi off and 3 timeout. Every branch is skipped once HallController.updateTimedOut is
 * set, which UpdateTimeoutCallback does, so a result arriving after the timeout changes nothing.
 * Statuses 1 and 3 post event 1114201, the same event the timeout posts, while status 0 shows the
 * update dialog instead.
 */
package unnamed;

import android.widget.Toast;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateCheckListener implements UmengUpdateListener {
   final HallController owner;
   final String forceFlag;

   UpdateCheckListener(HallController controller, String flag) {
      this.owner = controller;
      this.forceFlag = flag;
   }

   @Override
   public void onUpdateReturned(int status, UpdateResponse response) {
      String logText = "更新检查.结果" + status + "(0有更新, 1无更新, 2未打开wifi, 3连接超时)";
      OGLogger.writeLog1(logText, true);
      switch(status) {
      case 0:
         if(!HallController.updateTimedOut) {
            // "false" and "" clear updateNeeded and "true" sets it; any other flag value leaves it
            // unchanged.
            if(this.forceFlag.compareTo("false") == 0) {
               HallController.updateNeeded = false;
            } else if(this.forceFlag.compareTo("true") == 0) {
               HallController.updateNeeded = true;
            } else if(this.forceFlag.compareTo("") == 0) {
               HallController.updateNeeded = false;
            }

            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(OGWorld.instance.appContext, "有更新", 0).show();
            UmengUpdateAgent.showUpdateDialog(OGWorld.instance.appContext, response);
            // A 3000 ms loading dialog whose timeout only triggers a UI refresh through
            // UpdateLoadingCloser.
            AppUtil.showDialogOnUi(OGWorld.instance, false, "更新中", 3000L, new UpdateLoadingCloser(this));
            return;
         }
         break;
      case 1:
         if(!HallController.updateTimedOut) {
            HallController.updateNeeded = false;
            OGEvent event = new OGEvent(1114201);
            EventQueue.getInstance().addEvent(event);
            return;
         }
         break;
      case 2:
         // Wifi off clears updateNeeded but posts no event.
         if(!HallController.updateTimedOut) {
            HallController.updateNeeded = false;
            Toast.makeText(OGWorld.instance.appContext, "未打开wifi", 0).show();
            return;
         }
         break;
      case 3:
         if(!HallController.updateTimedOut) {
            Toast.makeText(OGWorld.instance.appContext, "连接友盟服务超时", 0).show();
            HallController.updateNeeded = false;
            OGEvent event = new OGEvent(1114201);
            EventQueue.getInstance().addEvent(event);
         }
      default:
         return;
      }

   }
}
