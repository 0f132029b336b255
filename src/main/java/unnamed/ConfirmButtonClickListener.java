/*
 * Click handler that queues an OGEvent with id 2293763 on the shared EventQueue, so the work
 * happens when the queue is processed rather than inside the click.
 */
package unnamed;

import android.view.View;

class ConfirmButtonClickListener implements View.OnClickListener {
	final ChatPanel2 panel;
	ConfirmButtonClickListener(ChatPanel2 panel){
		this.panel = panel;
	}


		/* (non-Javadoc)
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
		@Override
		public void onClick(View view) {
			OGEvent event = new OGEvent(2293763);			
			EventQueue.getInstance().addEvent(event);			
		}


	}
