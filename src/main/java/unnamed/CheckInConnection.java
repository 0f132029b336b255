/*
 * Callback handler for the check-in HTTP request. Each of the three outcomes first finishes queued
 * event 1114148 with 2, then hands a string to the check-in panel's sendCheckinRequest. On success
 * that string is the server message; otherwise it is the marker "[onTimeOut]" or "[onFailed]".
 */
package unnamed;

public class CheckInConnection extends AbstractMessage {

	private HttpRequester connection;

	/**
	 * 取消连接
	 */
	public void cancel() {
		// Does nothing if connection was never assigned.
		if (connection != null) {
			connection.clearCallback();
		}
	}

	@Override
	public void onFailed(int operation) {
		EventQueue.getInstance().finishEvent(1114148, 2);
		HallController.getInstance().getCheckinPanel().sendCheckinRequest("[onTimeOut]");
	}

	@Override
	public void onError(int operation, int code) {
		DebugLog.debug("[onFailed]." + operation);
		EventQueue.getInstance().finishEvent(1114148, 2);
		HallController.getInstance().getCheckinPanel().sendCheckinRequest("[onFailed]");
	}

	@Override
	public void onSuccess(int operation, String msg) {

		DebugLog.debug(" CheckInHttpConn [onSucced]." + operation + "/msg=" + msg);
		EventQueue.getInstance().finishEvent(1114148, 2);
		HallController.getInstance().getCheckinPanel().sendCheckinRequest(msg);

	}

}
