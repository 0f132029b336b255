/*
 * Passes slot 3's ShowMessage text from GameData to the page on click.
 */
package unnamed;

import android.view.View;

class Prize3ClickListener implements View.OnClickListener {
    final PricePage page;

    Prize3ClickListener(PricePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.onPrizeSelected(GameData.slotValues[3]);
    }
}
