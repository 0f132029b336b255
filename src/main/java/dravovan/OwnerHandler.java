/*
 * Handler that forwards each message to its BaseSdkHandler owner's handleMessage, letting that
 * class handle messages without extending Handler.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

class OwnerHandler extends Handler {
    final BaseSdkHandler owner;

    OwnerHandler(BaseSdkHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.handleMessage(msg);
    }
}
