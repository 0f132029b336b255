/*
 * A lazily created single instance that is the access point for the result panel. It caches one
 * GameResultView and asks the UI thread to act by sending Messages with distinct what codes to
 * OGWorld.instance.uiHandler. It tears the panel down by hiding the countdown, removing the view
 * by id and dropping the cache, so the next getResultView builds a new one.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.elteria.thran.OGWorld;

public class GameScreenManager {
    private static GameScreenManager instance;
    private GameResultView resultView;

    public static GameScreenManager getInstance() {
        if (instance == null) {
            instance = new GameScreenManager();
        }
        return instance;
    }

    public void sendCountdown(int second) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        // The seconds travel under the bundle key timeSecond with code 34, so the receiving
        // handler must read that exact key.
        bundle.putInt("timeSecond", second);
        msg.setData(bundle);
        msg.what = 34;
        OGWorld.instance.uiHandler.sendMessage(msg);
    }

    public GameResultView getResultView() {
        if (this.resultView == null) {
            this.resultView = new GameResultView();
        }
        return this.resultView;
    }

    public void sendToggleMessage() {
        Message msg;
        // Sends code 9 when no child with the result id is in the layout and code 11 when one is,
        // so the handler gets a different request for each state.
        if (AppUtil.indexOfChildInRelativeLayout(2131298114) == -1) {
            msg = new Message();
            msg.what = 9;
            OGWorld.instance.uiHandler.sendMessage(msg);
            return;
        }
        msg = new Message();
        msg.what = 11;
        OGWorld.instance.uiHandler.sendMessage(msg);
    }

    public void bringResultToFront() {
        // Raises the result panel above its siblings in bottomBar so that other views added later
        // do not cover it.
        OGWorld.instance.bottomBar.bringChildToFront(OGWorld.instance.bottomBar.findViewById(2131298114));
    }

    public void removeResultView() {
        getResultView().hideCountdown();
        AppUtil.removeChildById(2131298114);
        if (this.resultView != null) {
            this.resultView = null;
        }
    }

    public void sendFinishMessage() {
        Message msg = new Message();
        msg.what = 35;
        OGWorld.instance.uiHandler.sendMessage(msg);
    }
}
