/*
 * Back-button click handler that hands each click to the page's requestDraw method.
 */
package unnamed;

import android.view.View;

class DrawClickListener implements View.OnClickListener {
    final PricePage page;

    DrawClickListener(PricePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.requestDraw();
    }
}
