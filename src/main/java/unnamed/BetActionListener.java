/*
 * Handles a click on a result-screen button by posting message code 10 to the UI handler of
 * OGWorld.instance and then queueing an OGEvent with code 16711707; the GameResultView it holds is
 * never read.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.elteria.thran.OGWorld;

class BetActionListener implements View.OnClickListener {
    final GameResultView view;

    BetActionListener(GameResultView gameResultView) {
        this.view = gameResultView;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 10;
        OGWorld.instance.uiHandler.sendMessage(msg);
        OGEvent ogEvent = new OGEvent(16711707);
        EventQueue.getInstance().addEvent(ogEvent);
    }
}
