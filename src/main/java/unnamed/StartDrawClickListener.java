/*
 * Start-draw button handler: returns early when the network check fails, queues a draw when
 * GameData.pageIndex is above zero, and otherwise starts quick charge.
 */
package unnamed;

import android.view.View;

class StartDrawClickListener implements View.OnClickListener {
    final PricePage page;

    StartDrawClickListener(PricePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtil.checkNetworkOrToast()) {
            return;
        }

        if (GameData.pageIndex > 0) {
            page.startDraw();//抽奖请求
        } else {
		    QuickChargeModule.startQuickCharge(1000L, 0L, 7);
        }
    }
}
