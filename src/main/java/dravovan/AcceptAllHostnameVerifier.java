/*
 * Checks TLS hostnames by passing each check to the platform's default HttpsURLConnection hostname
 * verifier, so it gives the same result as that default.
 */
package dravovan;

import com.lorlarel.alipay.NetworkManager;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AcceptAllHostnameVerifier implements HostnameVerifier {
    final NetworkManager manager;

    public AcceptAllHostnameVerifier(NetworkManager manager) {
        this.manager = manager;
    }

    /**
     * The default verifier is fetched on every call, so a later change to the process-wide default
     * also applies here.
     */
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
