package zensaLia;

import com.og.unite.zensalia.OGZensaLiaDialog;

/**
 * Shows a confirm dialog urging the user to update the game, with OK and cancel buttons (mode 2)
 * and the last flag set to true.
 */
public class UpdatePromptTask implements Runnable{
	final OGZensaLiaDialog.JSInterface jsInterface;
	private final String message;
	
	public UpdatePromptTask(OGZensaLiaDialog.JSInterface jsInterface, String message) {
		this.jsInterface = jsInterface;
		this.message = message;
	}
	
	public void run() {
		OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).showConfirmDialog(this.message, new String[]{"小伙伴，游戏升级啦，快去更新获得更多精彩体验吧！", "确定", "取消"}, 2, true);
	}
}
