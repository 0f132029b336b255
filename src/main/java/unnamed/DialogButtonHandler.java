/*
 * Reacts to a button on an Umeng update dialog: choice 5 calls DbUtils.setOwnUpdateAward(true),
 * and every other choice does nothing.
 */
package unnamed;

import com.umeng.update.UmengDialogButtonListener;

class DialogButtonHandler implements UmengDialogButtonListener {
   final HallController owner;

   DialogButtonHandler(HallController controller) {
      this.owner = controller;
   }

   @Override
   public void onClick(int choice) {
      switch(choice) {
      case 5:
         DbUtils.setOwnUpdateAward(true);
      default:
      }
   }
}
