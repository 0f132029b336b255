/*
 * Passes slot 6's ShowMessage text from GameData to the page on click.
 */
package unnamed;

import android.view.View;

class Prize6ClickListener implements View.OnClickListener {
    final PricePage page;

    Prize6ClickListener(PricePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.onPrizeSelected(GameData.slotValues[6]);
    }
}
