package zensaLia;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * One request to the hall server through HttpHelper; the answer is read as gzip when it is gzip,
 * as UTF-8 text otherwise. Null on failure or without a URL.
 */
public class HttpRequestUtil {
	public static String request(String url, Map params, String method) {
		if (url == null) {
			return null;
		}
		HttpHelper helper = new HttpHelper();
		try {
			InputStream in = helper.request(url, params, method);
			if (in == null) {
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			byte[] body = out.toByteArray();
			// 0x1f 0x8b are the gzip magic bytes. The length check keeps a body of zero or one
			// byte from being indexed past its end.
			if (body.length > 1 && body[0] == (byte) 0x1f && body[1] == (byte) 0x8b) {
				return helper.readGzip(new ByteArrayInputStream(body));
			}
			return new String(body, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// This runs on every path out of the try, the null return included, so the helper is
			// always shut down.
			helper.shutdown2();
		}
	}
}
