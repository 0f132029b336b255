/*
 * Runs one HTTP GET on a pool thread for an HttpPostTask owner and reports the outcome through the
 * owner's notifyResult. The owner's setupProxy runs first, so that mProxy, a field shared with
 * PostRequestTask, can route the connection through the mobile network's default proxy. A 200
 * reply body is read whole by readStream and passed on with flag 0. Other status codes and
 * exceptions become an error or timeout flag instead.
 */
package dravovan;

import android.app.Activity;

import com.og.unite.common.OGSdkPub;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

class GetRequestTask implements Runnable{
	final HttpPostTask owner;
	private final Activity activity;
	private final String url;
	private final int connT;
	private final int readT;
	GetRequestTask(HttpPostTask owner,Activity activity, String url, int connT, int readT) {
		
		this.owner = owner;
		this.activity = activity;
		this.url = url;
		this.connT = connT;
		this.readT = readT;
	}

	@Override
	public void run() {
		// Must run before the connection is opened, because mProxy is read right after it.
		// setupProxy only ever sets mProxy, on an active mobile network that has a default proxy
		// host.
		this.owner.setupProxy(activity);
		try {
			URL httpUrl = new URL(url);
			HttpURLConnection httpConnect;
			if (this.owner.mProxy != null) {
				httpConnect = ((HttpURLConnection) httpUrl.openConnection(this.owner.mProxy));
			} else {
				httpConnect = ((HttpURLConnection) httpUrl.openConnection());
			}

			httpConnect.setConnectTimeout(connT);
			httpConnect.setReadTimeout(readT);

			httpConnect.setDoOutput(false);
			httpConnect.setRequestMethod("GET");

			httpConnect.addRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=utf-8");	


			if (httpConnect.getResponseCode() == 200) {
				InputStream in = httpConnect.getInputStream(); 
				String info = HttpPostTask.readStream(in); 
				OGSdkPub.writeFileLog(1, "[OGSdkHttp].postData ret..." + info);
				this.owner.notifyResult(0, 0, info);
			}else{
				this.owner.notifyResult(1003, 1, null);
			}
		} catch (SocketTimeoutException e) {
			// SocketTimeoutException is a subclass of IOException, so this handler has to come
			// before the IOException one. That order is what gives timeouts error code 1004 with
			// flag 2 (onTimeOut).
			this.owner.notifyResult(1004, 2, null);
			OGSdkPub.writeFileLog(1, "[OGSdkHttp].postData SocketTimeoutException..." + e.getMessage());
			e.printStackTrace();
		} catch (MalformedURLException e) {
			OGSdkPub.writeFileLog(1, "[OGSdkHttp].postData MalformedURLException..." + e.getMessage());
			this.owner.notifyResult(1004, 1, null);
			e.printStackTrace();
		} catch (IOException e) {
			OGSdkPub.writeFileLog(1, "[OGSdkHttp].postData IOException..." + e.getMessage());
			this.owner.notifyResult(0, 2, null);
			e.printStackTrace();
		} catch (Exception e) {
			OGSdkPub.writeFileLog(1, "[OGSdkHttp].postData Exception..." + e.getMessage());
			this.owner.notifyResult(0, 2, null);
			e.printStackTrace();
		}

	}
}
