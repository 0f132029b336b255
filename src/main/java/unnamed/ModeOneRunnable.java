package unnamed;

import android.os.Bundle;
import android.os.Message;

/**
 * Sends message 1 to the hall handler with the room animation flag set.
 */
class ModeOneRunnable implements Runnable {

    final ModeOneClickListener owner;

    ModeOneRunnable(ModeOneClickListener modeOneClickListener) {
        owner = modeOneClickListener;
    }

    @Override
    public void run()
    {
        Message message = new Message();
        message.what = 1;
        Bundle bundle = new Bundle();
        // Asks the handler to play the room animation for this tab.
        bundle.putBoolean(HallController.roomAnimation, true);
        message.setData(bundle);
        // owner.owner holds the handler; sendMessage only queues message 1, which that handler's
        // thread then handles.
        owner.owner.messageHandler.sendMessage(message);
    }

}
