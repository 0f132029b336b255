/*
 * Link span that NoticePopup uses in place of URLSpan. Clicking it queues event 1114210 instead of
 * opening the link.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

class UrlClickableSpan extends ClickableSpan {
	/**
	 * Holds the href copied from the original URLSpan.
	 */
	private String url;
	
	UrlClickableSpan(String url) {
		super();
		this.url = url;
	}
	
	public void onClick(View widget) {
		Bundle b = new Bundle();
		b.putString("url", url);
		OGEvent event = new OGEvent(1114210);
        EventQueue.getInstance().addEvent(event);
	}
}
