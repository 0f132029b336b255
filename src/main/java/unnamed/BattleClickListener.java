/*
 * Click handler that, only when AppUtil.checkNetworkOrToast() returns true, sets
 * RechargePage.payType to 2 and then calls checkPending on the ChargeController singleton, so
 * payType is already 2 when that call runs.
 */
package unnamed;

import android.view.View;

class BattleClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    BattleClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View view) {
        if (AppUtil.checkNetworkOrToast()) {
            RechargePage.payType = 2;
            ChargeController.getInstance().checkPending();
        }
    }
}
