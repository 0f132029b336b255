/*
 * Builds Apache HttpClient instances with fixed pool, timeout and buffer settings, and each call
 * returns a newly built client.
 */
package zensaLia;

import org.apache.http.HttpVersion;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpClientFactory
{
  /**
   * Synchronized, but each call still creates a separate client rather than sharing one.
   */
  public static synchronized DefaultHttpClient getHttpClient()
  {
    return createHttpClient();
  }

  public static DefaultHttpClient createHttpClient()
  {
    HttpParams hpm = createHttpParams();
    DefaultHttpClient httpClient = new DefaultHttpClient(hpm);
    return httpClient;
  }

  private static final HttpParams createHttpParams() {
    HttpParams params = new BasicHttpParams();
    HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);


    // Pool limits are at most 150 connections in total and 80 per route, and a request waits up to
    // 1000 ms to obtain a connection from the manager.
    int max_total = Integer.parseInt("150");
    ConnManagerParams.setMaxTotalConnections(params, max_total);
    int conn_timeout = Integer.parseInt("1000");
    ConnManagerParams.setTimeout(params, conn_timeout);
    ConnPerRouteBean connPerRoute = new ConnPerRouteBean(80);
    ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);

    // Connecting may take up to 15000 ms (15 s), and each socket read may block up to 20000 ms (20
    // s), before timing out.
    int connection_timeout = Integer.parseInt("15000");
    HttpConnectionParams.setConnectionTimeout(params, connection_timeout);

    int so_timeout = Integer.parseInt("20000");
    HttpConnectionParams.setSoTimeout(params, so_timeout);



    // 819200 bytes is an 800 KiB socket buffer.
    int buffer_size = Integer.parseInt("819200");
    HttpConnectionParams.setSocketBufferSize(params, buffer_size);

    return params;
  }
}
