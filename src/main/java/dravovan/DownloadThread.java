/*
 * Prepares the target file and runs the download on its own thread. The file name is the config's
 * version name plus the server's APK suffix, and it must be a bare name. In downloadMode 1 the
 * file goes under an external-storage directory, created if missing; in mode 2
 * OGSdkPub.createExecutableFile supplies it. Any exception from FileDownloader posts what -1 to
 * the handler.
 */
package dravovan;

import android.os.Environment;
import android.os.Message;

import com.og.unite.common.OGSdkPub;
import com.og.unite.download.OGSdkDownloadServer;

import java.io.File;

public class DownloadThread extends Thread {
	final OGSdkDownloadServer server;
	public DownloadThread(OGSdkDownloadServer server){
		super();
		this.server = server;
	}
	public void run() {
		
		boolean createOk = true;
		
		String apkFileName = DownloadConfig.getInstance().getVersionName()+OGSdkDownloadServer.getApkSuffix(this.server);
		if(!isPlainFileName(apkFileName)){
			createOk = false;
			OGSdkPub.writeFileLog(1, "[OGSdkDownload]." + "invalid file name=" + apkFileName);
		}
		
		if(createOk && OGSdkDownloadServer.downloadMode==1){
			File downloadPath = new File(Environment.getExternalStorageDirectory().getPath()+OGSdkDownloadServer.getDownloadDir(this.server));
			if(!downloadPath.exists())
				createOk = (downloadPath.mkdirs());
			
			if(createOk){
				OGSdkDownloadServer.setApkFile(this.server,new File(downloadPath.getPath()+"/"+apkFileName));	
			}
		}
		
		if (createOk) {
			
			if(OGSdkDownloadServer.downloadMode==2){
				OGSdkDownloadServer.setApkFile(this.server,OGSdkPub.createExecutableFile(apkFileName));
			}

			try {
				
				FileDownloader.downloadFile(OGSdkDownloadServer.getDownloadUrl(this.server), OGSdkDownloadServer.getApkFile(this.server),
						false, (OGSdkDownloadServer.downloadMode==1?true:false), OGSdkDownloadServer.getDownloadListener(this.server));
				
			} catch (Exception e) {
				
				Message msg = OGSdkDownloadServer.getHandler(this.server).obtainMessage();
				msg.what = -1;
				OGSdkDownloadServer.getHandler(this.server).sendMessage(msg);
				OGSdkPub.writeFileLog(1, "[OGSdkDownload]." + "err=" + e.toString());
			}
		
		} 
		
		// Reached on every path, including an invalid name or a failed mkdirs, where no message is
		// sent to the handler.
		this.server.stopSelf();
	}

	/**
	 * Rejects an empty name, "." and "..", and any name with a slash, a backslash, or another part
	 * that File.getName would strip. For example, "app.apk" passes and "../app.apk" fails.
	 */
	private static boolean isPlainFileName(String name) {
		if (name.length() == 0 || name.equals(".") || name.equals("..")) {
			return false;
		}
		return name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.equals(new File(name).getName());
	}

}
