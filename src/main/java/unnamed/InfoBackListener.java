/*
 * Back-button listener that forwards each click to its InfoState's onBackPressed, which pops the
 * back stack.
 */
package unnamed;

import android.view.View;

class InfoBackListener implements View.OnClickListener {

    final InfoState infoState;

    InfoBackListener(final InfoState infoState) {
        this.infoState = infoState;
    }

    @Override
    public void onClick(final View view) {
        infoState.onBackPressed();
    }
}
