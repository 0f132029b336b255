/*
 * Sends operation code 1 for a game to OGDownloadService, with the package name as tag plus the
 * save path and name. It starts the service and binds it through the dialog's connection. A
 * package with no game info does nothing.
 */
package zensaLia;

import android.content.Context;
import android.content.Intent;

import com.og.unite.zensalia.GameInfo;
import com.og.unite.zensalia.OGDownloadService;
import com.og.unite.zensalia.OGZensaLiaDialog;

//	Pausedownloadtask
public class PauseDownloadTask implements Runnable {
	final OGZensaLiaDialog.JSInterface jsInterface;
	private final String packageName;
	
	public PauseDownloadTask(OGZensaLiaDialog.JSInterface jsInterface, String packageName) {
		this.jsInterface = jsInterface;
		this.packageName = packageName;
	}
	
	public void run() {
		GameInfo info = OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).getGameInfoByPkgName(this.packageName);
		if (info != null) {
			Intent intent = new Intent(OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).mContext, OGDownloadService.class);
			intent.putExtra("AppTag", this.packageName);
			intent.putExtra("Operation", 1);
			String savePath = info.getSavePath();
			String saveName = info.getSaveName();
			intent.putExtra("SavePath", savePath);
			intent.putExtra("SaveName", saveName);
			// Starting before binding keeps the service alive after the connection is unbound.
			OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).mContext.startService(intent);
			OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).mContext.bindService(intent, OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).mConnection, Context.BIND_AUTO_CREATE);
		}
	}
}
