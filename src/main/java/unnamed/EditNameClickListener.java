package unnamed;

import android.view.View;

/**
 * The button beside the coin balance on the profile page: opens the recharge centre on its coin
 * tab, as the one beside the bean balance (BattleClickListener) opens the bean tab.
 */
class EditNameClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    EditNameClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View view) {
        // When the network check fails, nothing else happens.
        if (AppUtil.checkNetworkOrToast()) {
            // Set before checkPending, so the recharge centre opens on its coin tab.
            RechargePage.payType = 1;
            ChargeController.getInstance().checkPending();
        }
    }
}
