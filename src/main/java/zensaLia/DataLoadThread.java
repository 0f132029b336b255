/*
 * Fetches the games list and then the notices for the dialog in a background thread. Each parsed
 * result is stored on the dialog, and message 2 is posted after the games and message 4 after the
 * notices, so the handler can react to each in turn.
 */
package zensaLia;

import com.og.unite.zensalia.LogUtil;
import com.og.unite.zensalia.OGZensaLiaDialog;

import java.util.Map;

public class DataLoadThread extends Thread {
	final OGZensaLiaDialog dialog;
	
	public DataLoadThread(OGZensaLiaDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void run() {
		Map paramsMap = dialog.getParams();
		String appResponse = HttpRequestUtil.request(OGZensaLiaDialog.GAMES_URL, paramsMap, "post_header");
		LogUtil.d("hall_dbg"," appResponse = " + appResponse);
		dialog.appData = JsonParser.parse(appResponse,3);
		if (dialog.mhandler != null){
			dialog.mhandler.sendEmptyMessage(2);
		}
		
		paramsMap = dialog.getParams();
		String noticeResponse = HttpRequestUtil.request(OGZensaLiaDialog.NOTICE_URL, paramsMap, "post_header");
		dialog.msgData = JsonParser.parse(noticeResponse,2);
		if (dialog.mhandler != null){
			dialog.mhandler.sendEmptyMessage(4);
		}
	}
}
