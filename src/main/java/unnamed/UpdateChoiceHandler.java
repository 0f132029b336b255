/*
 * Reacts to a button on the update dialog. Choice 5 calls DbUtils.setOwnUpdateAward(false), the
 * opposite of what DialogButtonHandler does.
 */
package unnamed;

import com.umeng.update.UmengDialogButtonListener;

class UpdateChoiceHandler implements UmengDialogButtonListener {
   final String flagValue;
   final HallController owner;

   UpdateChoiceHandler(HallController controller, String flag) {
      this.owner = controller;
      this.flagValue = flag;
   }

   @Override
   public void onClick(int choice) {
      switch(choice) {
      case 5:
         DbUtils.setOwnUpdateAward(false);
         break;
      default:
         // For any other choice, a flag of "true" exits the app, "false" or "" posts event
         // 1114201, and any other value does nothing.
         if(this.flagValue.compareTo("true") == 0) {
            AppUtil.exitApp();
         } else if(this.flagValue.compareTo("false") == 0) {
            OGEvent event = new OGEvent(1114201);
            EventQueue.getInstance().addEvent(event);
         } else if(this.flagValue.compareTo("") == 0) {
            OGEvent event = new OGEvent(1114201);
            EventQueue.getInstance().addEvent(event);
         }
      }
   }
}
