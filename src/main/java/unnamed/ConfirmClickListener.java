/*
 * Click handler that ignores the clicked view and queues an OGEvent with id 3211267 on the shared
 * EventQueue.
 */
package unnamed;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final ChatPanel outer;
	
	ConfirmClickListener(ChatPanel outer) {
		this.outer = outer;
	}
	
	@Override
	public void onClick(View view) {
		OGEvent event = new OGEvent(3211267);
		EventQueue.getInstance().addEvent(event);
	}
}
