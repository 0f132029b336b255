package unnamed;

import android.view.View;

/** Click on a chat name → insert mention text "@senderId" into ChatPanel input. */
class UserClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final String userId;

    UserClickListener(MessageAdapter adapter, String userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        // Null or empty ids post nothing. The mention reaches appendInput, which skips it if it is
        // already typed.
        if (userId != null && !userId.equals("")) {
            OGEvent event = new OGEvent(3211265);
            event.setStringValue("@" + userId);
            EventQueue.getInstance().addEvent(event);
        }
    }
}
