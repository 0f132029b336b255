/*
 * Runs HTTP GET requests on a shared background thread pool and reports each outcome to a
 * ResultCallback, tagged with the request id given to the constructor. sendRequest checks
 * connectivity on the caller's thread, then on a worker thread picks a proxy with updateProxy,
 * opens the connection, reads the body with readStream and routes the result through notifyResult.
 * The per-instance proxy field is set at the start of each run and cleared at its end.
 * clearCallback stops delivery of any result that has not yet been reported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// http请求
public class HttpRequester {  
    /**
     * Set to null by clearCallback; notifyResult drops every result while it is null.
     */
    private ResultCallback callback;  
    /**
     * Passed back as the first argument of each callback, so one callback can tell several
     * requesters apart.
     */
    private int requestId;  
    /**
     * Static, so every instance shares one cached pool, which creates threads as needed. Callbacks
     * therefore run on a pool thread, not on the caller's thread.
     */
    private static final Executor executor = Executors.newCachedThreadPool();  
  
    /**
     * Filled by updateProxy only on mobile networks that have a default proxy host, and reset to
     * null once each request ends.
     */
    Proxy proxy = null;  
  
    public HttpRequester(ResultCallback callback, int mid) {  
        this.callback = callback;  
        requestId = mid;  
    }  
  
    /**
     * Joins lines with no separator, so a body of "a\nb" becomes "ab". On a read error it returns
     * whatever text was read before the error, and the finally block closes the stream in every
     * case.
     */
    private String readStream(InputStream in) {  
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));  
        StringBuilder strBuf = new StringBuilder();  
        try {  
            String str;  
            while ((str = reader.readLine()) != null) {  
                strBuf.append(str);  
            }  
        } catch (IOException e) {  
  
        } finally {  
            try {  
                in.close();  
            } catch (IOException e) {  
            }  
        }  
  
        return strBuf.toString();  
    }  
  
    /* 处理结果：0 成功，1 失败，2 网络异常 */  
    final void notifyResult(int errCode, int code, String resultData) {  
        // code picks the callback: 0 gives onSuccess with resultData, 1 gives onError with
        // errCode, 2 gives onFailed. Any other code, or a null callback, delivers nothing.
        if (null == callback)  
            return;  
  
        switch (code) {  
        case 0:  
            callback.onSuccess(requestId, resultData);  
            break;  
        case 1:  
            callback.onError(requestId, errCode);  
            break;  
        case 2:  
            callback.onFailed(requestId);  
            break;  
        }  
    }  
  
    /* 更新代理服务器信息 */  
    private void updateProxy(Activity activity) {  
        NetworkInfo info;  
        ConnectivityManager mConnectivity;  
        if (null == activity)  
            return;  
        mConnectivity = (ConnectivityManager) activity  
                .getSystemService(Context.CONNECTIVITY_SERVICE);  
        info = mConnectivity.getActiveNetworkInfo();  
  
        // With no active or available network, the proxy stays as it is, which is null after the
        // previous request's reset, so the connection is made directly.
        if (info == null || !info.isAvailable()) {  
            return;  
        }  
  
        // Only mobile connections use the system default proxy. Other network types leave proxy
        // null.
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {  
            String proxyHost = android.net.Proxy.getDefaultHost();  
            int port = android.net.Proxy.getDefaultPort();  
            if (proxyHost != null) {  
                /* set proxy host for wap. */  
                InetSocketAddress sa = new InetSocketAddress(proxyHost, port);  
                proxy = new Proxy(Proxy.Type.HTTP, sa);  
            }  
        }  
    }  
  
    /**
     * Requests already running still finish, but their results are discarded.
     */
    public void clearCallback() {  
        callback = null;  
    }  
  
    /* 
     * 发送请求 
     *  
     * @see unnamed.ResultCallback#onSuccess(int, java.lang.String) 
     *  
     * @see unnamed.ResultCallback#onError(int, int) 
     *  
     * @see unnamed.ResultCallback#onFailed(int) 
     */  
    public void sendRequest(final Activity activity, final String url,  
            final int connectTimeOut, final int readTimeOut) {  
        // With no network, the result is reported at once on the caller's thread as
        // onError(requestId, 0), and no worker thread is used.
        if (0 == AppUtil.getNetworkTypeCode(activity)) {  
            /* 无网络，直接返回 */  
            notifyResult(0, 1, null);  
            return;  
        }  
  
        executor.execute(new Runnable() {  
            @Override  
            public void run() {  
                InputStream inStream;  
                int responseCode;  
                HttpURLConnection httpConn;  
  
                /* 更新代理服务器信息 */  
                updateProxy(activity);  
  
                try {  
                    /* 请求 */  
                    URL reqUrl = new URL(url);  
                    if (null != proxy) {  
                        httpConn = (HttpURLConnection) reqUrl.openConnection(proxy);  
                    } else {  
                        httpConn = (HttpURLConnection) reqUrl.openConnection();  
                    }  
  
                    // Both timeouts are in milliseconds and are passed through unchanged.
                    // HttpURLConnection treats 0 as no timeout.
                    httpConn.setConnectTimeout(connectTimeOut);  
                    httpConn.setReadTimeout(readTimeOut);  
                    httpConn.setDoOutput(false);  
                    httpConn.setRequestMethod("GET");  
                    httpConn.addRequestProperty("Content-type",  
                            "application/x-www-form-urlencoded;charset=utf-8");  
  
                    responseCode = httpConn.getResponseCode();  
                    // Only status 200 counts as success. Any other status, for example 404 or 500,
                    // becomes onError(requestId, 1003).
                    if (responseCode == 200) {  
                        inStream = httpConn.getInputStream();  
                        String text = readStream(inStream);  
                        notifyResult(0, 0, text);  
                    } else {  
                        notifyResult(1003, 1, null);  
                    }  
                } catch (MalformedURLException e) {  
                    // A malformed URL gives onError with 1004. Every I/O failure and any other
                    // exception gives onFailed, so no exception escapes the worker.
                    notifyResult(1004, 1, null);  
                } catch (IOException e) {  
                    notifyResult(0, 2, null);  
                } catch (Exception e) {  
                    notifyResult(0, 2, null);  
                }  
                // Reached on every path, because all exceptions are caught above. The next request
                // therefore re-reads the current network's proxy.
                proxy = null;  
            }  
        });  
    }  
  
}
