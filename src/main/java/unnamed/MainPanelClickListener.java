/*
 * Click handler that calls destroy() on the TimedPromptScreen singleton, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

class MainPanelClickListener implements View.OnClickListener {
	final BubbleOverlay panel;
	MainPanelClickListener(BubbleOverlay panel){
		this.panel = panel;
	}


		@Override
		public void onClick(View v) {
			TimedPromptScreen.getInstance().destroy();
		}


	}
