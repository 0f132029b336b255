/*
 * Click handler that switches the given ChatPanel2 to its face tab; the clicked view itself is not
 * consulted.
 */
package unnamed;

import android.view.View;

class FirstButtonClickListener implements View.OnClickListener {
	final ChatPanel2 panel;
	FirstButtonClickListener(ChatPanel2 panel){
		this.panel = panel;
	}


		/* (non-Javadoc)
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
		@Override
		public void onClick(View view) {
			panel.showFaceTab();		
		}


	}
