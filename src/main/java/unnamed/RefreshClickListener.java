/*
 * Click handler whose only action is calling popView on its panel.
 */
package unnamed;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    RefreshClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View v) {
        this.panel.popView();
    }
}
