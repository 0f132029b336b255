/*
 * Handles quick start. When GameData.isDirty is set, it counts clicks in GameData.counter and on
 * some counts starts a QuickChargeModule charge for a random id from ShopPayDataParser. Every
 * other path calls sendGameTypeEvent. The analytics event is logged in every case.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;
import com.umeng.analytics.MobclickAgent;

class QuickStartClickListener implements View.OnClickListener {

    final HallView owner;

    QuickStartClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        if(GameData.isDirty)
        {
            DebugLog.log((new StringBuilder("OGDataManager.mQuickStartChargeCount=")).append(GameData.counter).toString());
            DebugLog.log((new StringBuilder("OGDataManager.mQuickStartChargeCount%3=")).append(GameData.counter % 3).toString());
            // The counter is increased before the test. Starting from 0, counts 1, 3, 6 and 9 take
            // the charge path, while 2, 4, 5 and 7 send the game-type event.
            GameData.counter = GameData.counter + 1;
            if(GameData.counter % 3 != 0 && GameData.counter != 1)
            {
                owner.sendGameTypeEvent();
            } else
            {
                int i = ShopPayDataParser.pickRandomLiBaoId();
                // A negative id means no id was picked, so the click falls back to
                // sendGameTypeEvent.
                if(i >= 0)
                {
                    QuickChargeModule.getInstance();
                    QuickChargeModule.startQuickCharge(0L, 0L, i, HallController.getInstance().getHallView(), 1);
                } else
                {
                    owner.sendGameTypeEvent();
                }
            }
        } else
        {
            owner.sendGameTypeEvent();
        }
        MobclickAgent.onEvent(OGWorld.instance, "UMENG_QUICK_START");
    }

}
