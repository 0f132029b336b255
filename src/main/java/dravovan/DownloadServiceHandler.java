/*
 * Handles the download service's messages on this handler's thread. what -1 clears the progress
 * notification and stops the service. 0 shows a toast, installs the downloaded APK and stops the
 * service. 1 rebuilds notification 1010 with the current percentage, and other codes are ignored.
 */
package dravovan;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.og.unite.download.OGSdkDownloadServer;
import com.og.unite.main.R;

public class DownloadServiceHandler extends Handler {
	final OGSdkDownloadServer server;
	
	/**
	 * The no-argument Handler constructor binds to the constructing thread's Looper, so this
	 * handler must be created on a thread that has one.
	 */
	public DownloadServiceHandler(OGSdkDownloadServer server){
		super();
		this.server = server;
	}
	public void handleMessage(Message msg){
		switch(msg.what){
		case -1:
			// download failed
			if(OGSdkDownloadServer.getNotificationManager(this.server)!=null){
				OGSdkDownloadServer.getNotificationManager(server).cancel(1010);
			}
			
			this.server.stopSelf();
			
			break;
		case 0:
			// download finished
			Toast.makeText(this.server.getApplicationContext(), "新版本“"+DownloadConfig.getInstance().getAppName()+"”下载成功,开始安装", Toast.LENGTH_LONG).show();
			this.server.installApk(OGSdkDownloadServer.getApkFile(this.server));
			
			this.server.stopSelf();
			
			// deleteOnExit only marks the file for removal when the JVM exits, so the APK stays on
			// disk while it is being installed.
			OGSdkDownloadServer.getApkFile(this.server).deleteOnExit();
			
			break;
		case 1:
			// download progress
			Notification.Builder builder;
			// From API 26 a notification needs a channel. Creating the existing "download" channel
			// again with the same values does nothing, so repeating it on each progress message is
			// harmless.
			if (Build.VERSION.SDK_INT >= 26) {
				OGSdkDownloadServer.getNotificationManager(this.server).createNotificationChannel(
						new NotificationChannel("download", "下载", NotificationManager.IMPORTANCE_LOW));
				builder = new Notification.Builder(this.server.getApplicationContext(), "download");
			} else {
				builder = new Notification.Builder(this.server.getApplicationContext());
			}
			Intent notificationIntent = new Intent(this.server.getApplicationContext(),
					OGSdkDownloadServer.class);
			notificationIntent
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// API 31 and later require FLAG_IMMUTABLE or FLAG_MUTABLE. FLAG_UPDATE_CURRENT reuses
			// the PendingIntent for this request code and refreshes its extras.
			PendingIntent pendingIntent = PendingIntent.getActivity(
					this.server.getApplicationContext(), R.string.app_name,
					notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

			Notification notification = builder.setSmallIcon(R.drawable.ic_launcher)
					.setTicker("下载")
					.setWhen(System.currentTimeMillis())
					.setContentTitle(DownloadConfig.getInstance().getVersionName())
					.setContentText("描述..." + "(" + msg.getData().getInt("progress") + "%)")
					.setContentIntent(pendingIntent)
					.build();

			// Plain assignment leaves FLAG_INSISTENT as the only flag in the notification.
			notification.flags = Notification.FLAG_INSISTENT;

					// Because the id 1010 is fixed, each progress update replaces the earlier
					// notification instead of adding a new one.
					OGSdkDownloadServer.getNotificationManager(this.server).notify(1010, notification);
					
					break;
					}

		}
}
