/*
 * Opens the system installer for a game's saved file, found by package name under its save path
 * and save name. Nothing happens when that file does not exist.
 */
package zensaLia;

import android.content.Intent;
import android.net.Uri;

import com.og.unite.zensalia.GameInfo;
import com.og.unite.zensalia.OGZensaLiaDialog;

import java.io.File;

//	installapktask
public class InstallApkTask implements Runnable {
	final OGZensaLiaDialog.JSInterface jsInterface;
	private final String packageName;
	
	public InstallApkTask(OGZensaLiaDialog.JSInterface jsInterface, String packageName) {
		this.jsInterface = jsInterface;
		this.packageName = packageName;
	}
	
	public void run() {
		GameInfo info = OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).getGameInfoByPkgName(this.packageName);
		String savePath = info.getSavePath();
		String saveName = info.getSaveName();
		File f = new File(savePath, saveName);
		if (f.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The file URI together with the APK MIME type lets the system route the intent to its
			// package installer.
			intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
			OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).mContext.startActivity(intent); 
		}
	}
}
