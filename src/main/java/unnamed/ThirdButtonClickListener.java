/*
 * Click handler that switches the given ChatPanel2 to its record tab, ignoring which view was
 * clicked.
 */
package unnamed;

import android.view.View;

class ThirdButtonClickListener implements View.OnClickListener {
	final ChatPanel2 panel;
	ThirdButtonClickListener(ChatPanel2 panel){
		this.panel = panel;
	}


		/* (non-Javadoc)
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
		@Override
		public void onClick(View view) {	
			panel.showRecordTab();
		}


	}
