/*
 * Turns download progress and completion into messages on the server's handler. It sends what -1
 * when the file is missing, 1 with a "progress" extra while the file exists, and 0 once the
 * finished file passes checkApkFile. Completion also cancels notification 1010, the id under which
 * DownloadServiceHandler posts progress.
 */
package dravovan;

import android.os.Bundle;
import android.os.Message;

import com.og.unite.download.OGSdkDownloadServer;

public class DownloadServerListener implements DownloadListener{
	final OGSdkDownloadServer server;
	
	public DownloadServerListener(OGSdkDownloadServer server){
		this.server = server;
	}
	public void onComplete() {
		

		int result = 0;
		
		
		// result stays 0 when the file is missing or is not a regular file, so no install message
		// is sent. Only a nonzero checkApkFile result posts what 0.
		if (OGSdkDownloadServer.getApkFile(this.server).exists()&&OGSdkDownloadServer.getApkFile(this.server).isFile()) {
			result = this.server.checkApkFile(OGSdkDownloadServer.getApkFile(this.server).getPath());
		}
		
		if (result != 0) {
			
			Message msg = OGSdkDownloadServer.getHandler(this.server).obtainMessage();
			msg.what = 0;
			OGSdkDownloadServer.getHandler(this.server).sendMessage(msg);
			
		}
		OGSdkDownloadServer.getNotificationManager(this.server).cancel(1010);
		
	}

	@Override
	public void onProgress(int progress) {
		
		Message msg = OGSdkDownloadServer.getHandler(this.server).obtainMessage();
		
			if (OGSdkDownloadServer.getApkFile(this.server).exists()&&OGSdkDownloadServer.getApkFile(this.server).isFile()) {
				
				msg.what = 1;
				Bundle b = new Bundle();
				b.putInt("progress", progress);
				msg.setData(b);
				
			}else{
				
				msg.what = -1;
				
			}
		OGSdkDownloadServer.getHandler(this.server).sendMessage(msg);
	}
	

}
