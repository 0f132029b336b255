package dravovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.og.unite.main.OGSDKService;
import com.og.unite.main.OGSdkThran;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.web.SdkWebServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateManagerTest {
	@After
	public void tearDown() {
		// mApp is static, so it is cleared to keep this activity out of later tests.
		OGSdkThran.mApp = null;
	}

	@Test
	public void theSdkInitFindsNewerPluginsOnTheServerAndDownloadsThemIntoTheAppsStorage() throws Exception {
		// The server must be up on port 18080 before init asks it for the plugins' version.
		SdkWebServer web = SdkWebServer.start(18080);
		try {
			String url = "http://127.0.0.1:18080/sdk/package/plugins-306.zip";
			web.publishPlugins(306);
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			ShadowApplication app = shadowOf(activity.getApplication());
			app.grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
			// on wifi: the code checks for updates on no 2G network
			ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
					ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
			// the SDK's init reads the pro config's updateUrl entry and asks the server for the plugins' version
			OGSdkThran.mApp = activity;
			new InitSdkTask(OGSdkThran.getInstance(), activity).initSdk();

			Intent download = null;
			long deadline = System.currentTimeMillis() + 10000;
			// Drains started services and keeps only the one whose serviceID extra is 1. If none
			// comes in 10 s, download stays null and the next assert throws.
			while (download == null && System.currentTimeMillis() < deadline) {
				shadowOf(Looper.getMainLooper()).idle();
				Intent started = app.getNextStartedService();
				if (started == null) {
					Thread.sleep(50);
				} else if (started.getIntExtra("serviceID", 0) == 1) {
					download = started;
				}
			}
			assertEquals(OGSDKService.class.getName(), download.getComponent().getClassName());
			assertEquals(url, UpdateManager.downloadUrl);

			// the service downloads the package into the app's storage and unzips it for the plugin load (its
			// onCreate, which starts the analytics agent, is AMAgentTest's)
			Robolectric.buildService(OGSDKService.class, download).startCommand(0, 1);
			SpUtils sp = SpUtils.getInstance(activity);
			// deadline + 20000 allows up to 30 s in all from the start of the first wait.
			while (sp.getString("unFileName-306") == null && System.currentTimeMillis() < deadline + 20000) {
				Thread.sleep(50);
			}
			assertEquals(new File(activity.getFilesDir().getParentFile(), "ThranSdk/download").getAbsolutePath(),
					OGSdkConstant.updateFilePath);
			assertEquals("plugins-306.zip", sp.getString("unFileName-306"));
			// the unzipped payconfig.txt was there (its time is kept), and the plugins' version is the new one
			assertNotEquals("0", sp.getString("payconfig.txt"));
			// The plugins' version read from the app's files must be the published 306.
			assertEquals("306", FileUtils.getAppVersion(activity));
		} finally {
			web.stop();
		}
	}
}
