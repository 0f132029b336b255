/*
 * Click handler that switches the given ChatPanel2 to its message tab; the clicked view is not
 * consulted.
 */
package unnamed;

import android.view.View;

class SecondButtonClickListener implements View.OnClickListener {
	final ChatPanel2 panel;
	SecondButtonClickListener(ChatPanel2 panel){
		this.panel = panel;
	}


		/* (non-Javadoc)
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
		@Override
		public void onClick(View view) {
			panel.showMessageTab();	
			
		}


	}
