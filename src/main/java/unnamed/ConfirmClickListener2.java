/*
 * Confirm-button click handler; sends one fixed message code through the shared event queue.
 */
package unnamed;

import android.view.View;

class ConfirmClickListener2 implements View.OnClickListener {
    final PricePage page;

    ConfirmClickListener2(PricePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
		 EventQueue.getInstance().sendMessage(2686986);
    }
}
