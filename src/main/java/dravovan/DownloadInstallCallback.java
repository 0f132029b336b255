/*
 * Handles the user's answer to a download prompt. Confirming starts OGSdkDownloadServer with the
 * config's default download URL as the "downloadUrl" extra. Cancelling reports error code 6 to the
 * download's callback, but only when showError was set.
 */
package dravovan;

import android.content.Intent;

import com.og.unite.download.OGSdkDownload;
import com.og.unite.download.OGSdkDownloadServer;
import com.og.unite.main.OGSdkThran;

public class DownloadInstallCallback implements PayDialogListener {
	private final boolean showError;
	final OGSdkDownload download;
	public DownloadInstallCallback(OGSdkDownload download,boolean showError){
		this.download = download;
		this.showError = showError;
	}
	
	@Override
	public void onConfirm() {
		
		Intent intent = new Intent(OGSdkThran.mApp,OGSdkDownloadServer.class);
        intent.putExtra("downloadUrl", DownloadConfig.getInstance().getDefaultDownloadUrl());
        OGSdkThran.mApp.startService(intent);
	}
	@Override
	public void onCancel() {
		if(this.showError){
			download.mCallback.onError(6);
		}
	}
}
