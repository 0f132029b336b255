/*
 * Runs the pre-download checks for one package and then either starts the download through the
 * page's JavaScript or shows a notice. The notices cover no network, no storage, too little space
 * and a bad address, and any network type other than 1 gets a confirmation prompt.
 */
package zensaLia;

import com.og.unite.zensalia.OGZensaLiaDialog;

public class DownloadStartRunnable implements Runnable
{
	final OGZensaLiaDialog dialog;
	private final String pkgName;

	public DownloadStartRunnable(OGZensaLiaDialog paramOGZensaLiaDialog, String paramString)
	{
		this.dialog = paramOGZensaLiaDialog;
		this.pkgName = paramString;
	}

	public void run()
	{
		int i = NetworkStorageUtil.getNetworkType(this.dialog.mContext);
		// Network type 0 stops here with the no-network notice; the later checks run in order and
		// stop at the first one that fails.
		if (i == 0)
		{
			this.dialog.showConfirmDialog(this.pkgName, new String[] { "当前网络不可用", "确定", "" }, 1, false);
		}
		else
		{
			this.dialog.checkDownloadPath();
			if (!NetworkStorageUtil.isStorageAvailable())
			{
				this.dialog.showConfirmDialog(this.pkgName, new String[] { "未检测到存储设备", "确定", "" }, 1, false);
			}
			else if (!NetworkStorageUtil.hasEnoughSpace(this.dialog.getGameInfoByPkgName(this.pkgName).fileSize))
			{
				this.dialog.showConfirmDialog(this.pkgName, new String[] { "存储空间不足", "确定", "" }, 1, false);
			}
			else if (1 == i)
			{
				// Only network type 1 gets here; it starts the download with no prompt, provided
				// the game has a save name.
				if (this.dialog.getGameInfoByPkgName(this.pkgName).getSaveName() != null)
				{
					this.dialog.mWebView.loadUrl("javascript:window.download(" + jsString(this.pkgName) + ")");
				}
				else
				{
					this.dialog.showConfirmDialog(this.pkgName, new String[] { "下载地址不正确", "确定", "" }, 1, false);
				}
			}
			else
			{
				// Any other nonzero type asks first, with a two-button dialog of type 2 that shows
				// the game size as formatted by formatSize.
				this.dialog.showConfirmDialog(this.pkgName, new String[] { "您正在使用2G/3G网络，游戏大小: " + NetworkStorageUtil.formatSize(this.dialog.getGameInfoByPkgName(this.pkgName).fileSize), "继续下载", "暂时放弃" }, 2, false);
			}
		}
	}

	private static String jsString(String paramString)
	{
		String str = String.valueOf(paramString);
		StringBuilder localStringBuilder = new StringBuilder("'");
		for (int i = 0; i < str.length(); i++)
		{
			char c = str.charAt(i);
			if ((c < 128) && (Character.isLetterOrDigit(c)))
			{
				localStringBuilder.append(c);
			}
			else
			{
				String hex = Integer.toHexString(c);
				localStringBuilder.append("\\u");
				for (int j = hex.length(); j < 4; j++)
					localStringBuilder.append('0');
				localStringBuilder.append(hex);
			}
		}
		return localStringBuilder.append('\'').toString();
	}
}
