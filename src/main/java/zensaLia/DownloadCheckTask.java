/*
 * Checks whether a game download can begin and stops at the first failed check: no network, no
 * storage, or too little space. Each failure shows a one-button confirm dialog. On network type 1
 * it asks the page to start the download when a save name exists; on any other type it shows a
 * two-button prompt with the formatted file size.
 */
package zensaLia;

import com.og.unite.zensalia.OGZensaLiaDialog;

public class DownloadCheckTask implements Runnable{
	final OGZensaLiaDialog.JSInterface jsInterface;
	private final String packageName;
	
	public DownloadCheckTask(OGZensaLiaDialog.JSInterface jsInterface, String packageName) {
		this.jsInterface = jsInterface;
		this.packageName = packageName;
	}
	
	public void run() {
		int netWorkState = NetworkStorageUtil.getNetworkType(OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).mContext);
		// Type 0 is the no-network case, so the checks stop before storage is touched.
		if (netWorkState == 0) {
			OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).showConfirmDialog(packageName, new String[]{"当前网络不可用", "确定", ""}, 1, false);
			return;
		}

		OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).checkDownloadPath();
		if (!NetworkStorageUtil.isStorageAvailable()) {
			OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).showConfirmDialog(packageName, new String[]{"未检测到存储设备", "确定", ""}, 1, false);
			return;
		}
		
		// Compares the game's recorded file size, looked up by package name, against free storage.
		boolean isEnough = NetworkStorageUtil.hasEnoughSpace(OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).getGameInfoByPkgName(packageName).fileSize);
		if (!isEnough) {
			OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).showConfirmDialog(packageName,
					new String[]{"存储空间不足", "确定", ""}, 1, false);
			
			return;
		} else {
			// state 1: Wi-Fi, download directly; otherwise ask before using mobile data
			if (1 == netWorkState) {
				String saveName = OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).getGameInfoByPkgName(this.packageName).getSaveName();
				if (saveName != null) {
					// Hands the package name to the page's download function, quoted in single
					// quotes inside the script.
					OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).mWebView.loadUrl("javascript:window.download('" + packageName + "')");
				} else {
					OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).showConfirmDialog(packageName, new String[]{"下载地址不正确", "确定", ""}, 1, false);
				}
			} else {
				String size = NetworkStorageUtil.formatSize(OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).getGameInfoByPkgName(packageName).fileSize);
				// The mode argument matches the button count: 1 with only OK elsewhere, 2 here
				// with continue and give-up labels.
				OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).showConfirmDialog(packageName, new String[]{"您正在使用2G/3G/4G网络，游戏大小: " + size, "继续下载", "暂时放弃"}, 2, false);
			}
		}
	}
}
