package dravovan;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes move events so the grid doesn't scroll; other events go on as normal.
 */
class GridTouchListener implements View.OnTouchListener {
    final ShopPanel shop;

    GridTouchListener(ShopPanel shop) {
        this.shop = shop;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // swallow move events so the grid does not scroll
        if (2 == event.getAction()) {
            return true;
        }
        return false;
    }
}
