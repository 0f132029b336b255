/*
 * Runs on the UI thread and sends message what=2 to the HallView's messageHandler. The message's
 * Bundle sets the HallController.roomAnimation flag to true.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

class ModeTwoRunnable implements Runnable {

    final ModeTwoClickListener owner;

    ModeTwoRunnable(ModeTwoClickListener modeTwoClickListener) {
        owner = modeTwoClickListener;
    }

    @Override
    public void run()
    {
        Message message = new Message();
        message.what = 2;
        Bundle bundle = new Bundle();
        bundle.putBoolean(HallController.roomAnimation, true);
        message.setData(bundle);
        // owner.owner reaches the HallView through the click listener that created this runnable.
        owner.owner.messageHandler.sendMessage(message);
    }

}
