/*
 * Front end for the SDK's HTTP calls. getData and postData check the network and their arguments,
 * then hand a GetRequestTask or PostRequestTask to one shared thread pool. Those tasks call back
 * into setupProxy, buildParams and the stream readers, and finally notifyResult. notifyResult
 * hides the loading dialog and turns a flag into one ResultListener callback, tagged with the
 * requestId given at construction. Validation failures are reported synchronously on the caller's
 * thread, while network results arrive on a pool thread.
 */
package dravovan;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpPostTask {

	private ResultListener callback;
	private int requestId;

	/**
	 * Static, so every HttpPostTask shares one pool. A cached pool starts a new thread when none
	 * is idle, so concurrent requests do not queue behind each other.
	 */
	private static final Executor executor = Executors.newCachedThreadPool();

	Proxy mProxy = null;


	public HttpPostTask(ResultListener lt,int id) {
		callback = lt;
		requestId = id;
	}


	/**
	 * Joins all lines of the body with their line terminators dropped, decoding with the platform
	 * default charset. A read error ends the loop early and returns what was read so far. The
	 * stream is closed in every case.
	 */
	public static String readStream(InputStream is) {
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);
        String line = "";
        StringBuilder total = new StringBuilder();
    
        try {
            
            while ((line = br.readLine()) != null) {
                total.append(line);
            }
        } catch (IOException e) {
        	
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            	
            }
        }
        return total.toString();
    }
	
	/**
	 * Inflates a gzip body one byte at a time and decodes it with the platform default charset.
	 * Any failure, including a body that is not gzip, returns null, which PostRequestTask reports
	 * as error 1003.
	 */
	public static String readGzipStream(InputStream paramInputStream){
		String str1 ;
	    try{
	    	GZIPInputStream localGZIPInputStream;
	    	ByteArrayOutputStream localByteArrayOutputStream = new java.io.ByteArrayOutputStream();
	      localGZIPInputStream = new GZIPInputStream(paramInputStream);
	     while(true) {
	        int  result = localGZIPInputStream.read();
	    		if(result == -1)
	      break;
	       localByteArrayOutputStream.write(result);
	     }
		localByteArrayOutputStream.close();
	     localGZIPInputStream.close();
		str1 = localByteArrayOutputStream.toString();
		return str1 ;
	    }catch(Exception e ){
	    	str1 = null ;
	    	e.printStackTrace();
	    	return str1;
	    }

	}

	/**
	 * Pairs keys and values by index, so values must hold at least as many items as keys. postData
	 * guarantees this by requiring equal sizes before it queues the task.
	 */
	final List<NameValuePair> buildParams(List<String> keys, List<String> values) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// 请求参数
		for (int i = 0; i < keys.size(); i++) {
			params.add(new BasicNameValuePair(keys.get(i), values.get(i)));
		}
		return params;
	}

	/**
	 * Flag 0 passes ret to onReceive, 1 passes errorCode to onError, 2 calls onTimeOut, and any
	 * other flag does nothing. The loading dialog is dismissed first, even when no callback was
	 * given.
	 */
	final void notifyResult(int errorCode, int flag, String ret) {
		OGSdkPub.dismissLoading();
		if (callback != null) {
			switch (flag) {
			case 0:
				callback.onReceive(requestId, ret);
				break;
			case 1:
				callback.onError(requestId, errorCode);
				break;
			case 2:
				callback.onTimeOut(requestId);
				break;
			default:
				break;
			}
		}
	}

	void setupProxy(Activity activity) {
		if (activity != null) {
			ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null && info.isAvailable() && info.getType() == ConnectivityManager.TYPE_MOBILE) {
				String host = android.net.Proxy.getDefaultHost();
				int port = android.net.Proxy.getDefaultPort();
				if (host != null) {
					InetSocketAddress addr = new InetSocketAddress(host, port);
					mProxy = new Proxy(Proxy.Type.HTTP, addr);
				}
			}
		}
	}
	
	public void getData(Activity activity, String url, int connT, int readT) {
		

		if (OGSdkPub.getNetworkType() == 0) {
			notifyResult(1001, 1, null);
		} else {
					executor.execute(new GetRequestTask(this, activity, url, connT, readT));
				}
	}
		
	
	
	/**
	 * POST请求
	 * 
	 * @param url
	 *            请求路径
	 * @param keys
	 *            请求参数名
	 * @param values
	 *            请求参数值
	 * @param connT
	 *            连接超时
	 * @param readT
	 *            读取超时
	 */
	public void postData(Activity activity, String url, List<String> keyss, List<String> keys, List<String> values, int connT, int readT) {
		

		if (OGSdkPub.getNetworkType() == 0) {
			notifyResult(1001, 1, null);
		} else {
			OGSdkPub.writeFileLog(1, "postdata =================strUrl=  "+url+" strUrl lenght ="+url.length()+" key ="+keys+" value == "+values+"" +
					" key size ="+keys.size()+" value size = "+values.size());
			if (url != null && url.length() > 7) {
				if (keys != null && values != null && keys.size() >= 1 && values.size() >= 1) {
					
					if(keys.size() == values.size()){
						if(OGSdkUser.getInstance().getLoading()){
							if(!url.equals(OGSdkConstant.noLoadingUrl)){
								OGSdkPub.showLoading(activity, "loading");
								OGSdkUser.getInstance().setLoading(false);
							}
						}
						executor.execute(new PostRequestTask(this, activity, keys, values, url, connT, readT));
					}else{
						notifyResult(1005, 1, null);
					}
				}else{
					notifyResult(1005, 1, null);
				}
			}else{
				notifyResult(1002, 1, null);
			}
		}
	}
	
}
