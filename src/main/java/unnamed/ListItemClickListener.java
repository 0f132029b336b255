/*
 * Item click handler that queues an OGEvent 2293765 whose bundle holds a shifted position, then
 * records the "UMENG_FACE" analytics event with MobclickAgent.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elteria.thran.OGWorld;
import com.umeng.analytics.MobclickAgent;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	final ChatPanel2 panel;
	ListItemClickListener(ChatPanel2 panel){
		this.panel = panel;
	}


		/* (non-Javadoc)
		 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
		 */
		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id) {
			OGEvent event = new OGEvent(2293765);
			Bundle bundle = new Bundle();
			// Offset by 11: item 0 is sent as 11 and item 3 as 14, so the receiver gets values
			// from 11 upward, never the raw index.
			bundle.putInt("position", 10+position+1);
			event.setBundleValue(bundle);
			EventQueue.getInstance().addEvent(event);
			MobclickAgent.onEvent(OGWorld.instance, "UMENG_FACE");
		}


	}
