/*
 * Singleton callback target for HTTP requests. sendHttpRequest starts an HttpRequester tagged with
 * a type number. The three callbacks map that type back to a page event id: type 1 to 2686981 and
 * type 2 to 2686983. Success passes the reply body, while timeout and error both pass "[]", so the
 * page always gets a reply for these two types. Other types are only logged.
 */
package unnamed;

import com.elteria.thran.OGWorld;

public class HttpRequestManager extends AbstractMessage {

	private static HttpRequestManager instance;

	public static HttpRequestManager getInstance() {
		if (instance == null) {
			instance = new HttpRequestManager();
		}
		return instance;
	}

	@Override
	public void onFailed(int type) {
		DebugLog.log("[onTimeOut]." + type);
		switch (type) {
		case 1: {
			FudaiController.getInstance().getPanel()
					.sendRequest(2686981, "[]");
			break;
		}
		case 2: {
			FudaiController.getInstance().getPanel().sendRequest(2686983, "[]");
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onError(int type, int error) {
		DebugLog.log("[onFailed]." + type);
		switch (type) {
		case 1: {
			FudaiController.getInstance().getPanel()
					.sendRequest(2686981, "[]");
			break;
		}
		case 2: {
			FudaiController.getInstance().getPanel().sendRequest(2686983, "[]");
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onSuccess(int type, String message) {
		DebugLog.log("[onSucced]." + type + "/msg=" + message);
		switch (type) {
		case 1: {
			FudaiController.getInstance().getPanel()
					.sendRequest(2686981, message);
			break;
		}
		case 2: {
			FudaiController.getInstance().getPanel()
					.sendRequest(2686983, message);
			break;
		}
		default:
			break;
		}
	}

	public void sendHttpRequest(String url, int type) {
		HttpRequester httpRequester = new HttpRequester(this, type);
		// A null url becomes empty, so indexOf and substring below cannot throw a
		// NullPointerException.
		if (url == null) {
			url = "";
		}
		// the query string may carry the login ticket, so it is left out of the log
		int queryStart = url.indexOf('?');
		DebugLog.log("sendHttpReq url=" + (queryStart >= 0 ? url.substring(0, queryStart) : url));
		httpRequester.sendRequest(OGWorld.instance, url, 10000, 10000);
	}

}
