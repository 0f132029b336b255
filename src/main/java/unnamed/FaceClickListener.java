/*
 * Turns a grid item click into a queued event 2293764 whose bundle carries the clicked position
 * under the key position, for ChatManager to handle later.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class FaceClickListener implements AdapterView.OnItemClickListener {		
	final ChatPanel2 panel;
	FaceClickListener (ChatPanel2 chat) {
		panel = chat;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		OGEvent event = new OGEvent(2293764);
		Bundle parameters = new Bundle();
		parameters.putInt("position", position);
		event.setBundleValue(parameters);
		EventQueue.getInstance().addEvent(event);
	}
}
