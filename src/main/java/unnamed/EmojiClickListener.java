package unnamed;

import android.view.View;

/** OnClickListener that posts event 3211272 (send the typed message). */
class EmojiClickListener implements View.OnClickListener {
    final BasePage host;

    EmojiClickListener(BasePage host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Handled when the event queue is drained, not inside this click.
        OGEvent event = new OGEvent(3211272);
        EventQueue.getInstance().addEvent(event);
    }
}
