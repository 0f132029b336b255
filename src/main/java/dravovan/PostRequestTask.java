/*
 * Runs one form POST on a pool thread for an HttpPostTask owner. It builds the UTF-8 form body
 * from the key and value lists and logs the request as a query-style URL. It then opens the
 * connection through the owner's proxy if one is set, writes the body and reads the reply. Each
 * outcome goes to the owner's notifyResult, with flag 0 for data, 1 for errors and 2 for timeouts.
 */
package dravovan;

import android.app.Activity;
import android.os.Looper;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;

class PostRequestTask implements Runnable {
	final HttpPostTask owner;
	private final Activity activity;
	private final List keys;
	private final List values;
	private final int connT;
	private final int readT;
	private final String url;
	PostRequestTask(HttpPostTask owner,Activity activity, List keys, List values, String url, int connT, int readT) {
		
		this.owner = owner;
		this.activity = activity;
		this.keys = keys;
		this.values = values;
		this.url = url;
		this.connT = connT;
		this.readT = readT;
	}

	public void run() {
		// Gives the pool thread a Looper. Looper.loop at the end then runs this thread's message
		// queue after the request is handled.
		Looper.prepare();
		this.owner.setupProxy(activity);
		try {
			// 请求参数
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(this.owner.buildParams(keys, values), "utf-8");
			List<NameValuePair> ll = this.owner.buildParams(keys, values);
			// Built only for the log and the shop URL, and its values are not URL-encoded. For
			// example, keys a,b with values 1,2 give url?a=1&b=2& with a trailing "&".
			StringBuffer se = new StringBuffer(url+"?");
			for (int i = 0; i < ll.size(); i++) {
				se.append(ll.get(i).getName()+"="+ll.get(i).getValue()+"&");
			}
			OGSdkPub.writeFileLog(1, "[OGSdkHttp].postData url.StringBuffer() == " + se.toString());
			// For a URL containing GetShopList, this string is stored on OGSdkUser. Its reply is
			// then read as plain text when shopListFormat is "0", and as gzip otherwise.
			if(url.indexOf("GetShopList") != -1){
				OGSdkUser.getInstance().setShopUrl(se.toString());
			}

			URL httpUrl = new URL(url);
			HttpURLConnection httpConnect;
			if (this.owner.mProxy != null) {
				httpConnect = ((HttpURLConnection) httpUrl.openConnection(this.owner.mProxy));
			} else {
				httpConnect = ((HttpURLConnection) httpUrl.openConnection());
			}
			httpConnect.setConnectTimeout(connT);
			httpConnect.setReadTimeout(readT);

			httpConnect.setDoOutput(true);
			httpConnect.setRequestMethod("POST");

			httpConnect.addRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=utf-8");	
			DataOutputStream da = new DataOutputStream(httpConnect.getOutputStream());
			entity.writeTo(da);
			da.flush();

			OGSdkPub.writeFileLog(1, "[OGSdkHttp].postData httpConnect.getResponseCode() == " + httpConnect.getResponseCode());
			if (httpConnect.getResponseCode() == 200) {
				InputStream in = httpConnect.getInputStream(); 
				String info;
				if(url.indexOf("GetShopList") != -1){
					OGSdkPub.writeFileLog(1, "on onReceive  GetShopList=============== ");
					if(OGSdkConstant.shopListFormat.equals("0")){
					
						info =  HttpPostTask.readStream(in);
					}else{
						info = HttpPostTask.readGzipStream(in);
					}
				}else{

					info = HttpPostTask.readStream(in);
					OGSdkPub.writeFileLog(1, "on onReceive  ret=============== "+info);
				}
				// Only readGzipStream can return null, so an unreadable gzip reply becomes error
				// 1003 rather than data.
				if(info == null){
					this.owner.notifyResult(1003, 1, null);
				}else{
					this.owner.notifyResult(0, 0, info);
				}
			}else{
				 this.owner.notifyResult(1003, 1, null);

			}
			
			httpConnect.disconnect();
		} catch (SocketTimeoutException e) {
			this.owner.notifyResult(1004, 2, null);
			OGSdkPub.writeFileLog(1, "[OGSdkHttp].postData SocketTimeoutException..." + e.getMessage());
			e.printStackTrace();
		} catch (MalformedURLException e) {
			this.owner.notifyResult(1004, 1, null);
			OGSdkPub.writeFileLog(1, "[OGSdkHttp].postData MalformedURLException..." + e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			// Any other failure, including an IOException, is reported with flag 2, so the
			// listener receives onTimeOut.
			this.owner.notifyResult(0, 2, null);
			OGSdkPub.writeFileLog(1, "[OGSdkHttp].postData Exception..." + e.getMessage());
			e.printStackTrace();
		}
		Looper.loop();
	}
}
