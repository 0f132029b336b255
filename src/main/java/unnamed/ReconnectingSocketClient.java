/*
 * Keeps one SocketClient connection to a server and turns connect failures and missed heartbeats
 * into a network-error dialog that is shown at most once a minute. Subclasses supply the heartbeat
 * check, the step run after connecting and a log prefix. connectServer replaces any previous
 * socket, and after a first failed attempt it hands a ReconnectTask to a worker thread; a second
 * consecutive failure shows the tip. onProgress checks the heartbeat at most every 30 seconds and
 * calls onFinish after two misses in a row. The last-tip time is static and so shared by every
 * instance.
 */
package unnamed;

import com.elteria.thran.OGWorld;
import com.elteria.thran.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Subclasses implement isHeartbeatAlive, onConnected and getLogTag; this class drives when each is
 * called.
 */
public abstract class ReconnectingSocketClient implements DownloadListener {
	protected SocketClient socket;
	private int connectFailures;
	/**
	 * Consecutive failed heartbeat checks; reset to 0 by any successful check.
	 */
	private int heartbeatMisses;
	private int maxConnectRetries = 2;
	private int maxHeartbeatMisses = 2;
	private int heartbeatIntervalMillis = 30000;
	String serverIp = "";
	int serverPort = 0;
	int networkType = 0;
	private final long tipIntervalMillis = 60000L;
	/**
	 * Static, so one tip from any subclass instance suppresses tips from all others for the next
	 * interval.
	 */
	private static long lastTipTime = 0L;

	public abstract boolean isHeartbeatAlive();
	public abstract void onConnected();
	public abstract String getLogTag();

	/**
	 * Reads this.socket, so it must only run while a socket is set. It resets lastConnectTime on
	 * every check, so checks fall at least heartbeatIntervalMillis apart. For example, a last
	 * check at 0 and a call at 29999 do nothing, while a call at 30000 checks.
	 */
	@Override
	public void onProgress(long nowMillis) {
		// checks the heartbeat once per interval; too many misses count as a broken connection
		long elapsed = nowMillis - this.socket.lastConnectTime;
		if (elapsed >= this.heartbeatIntervalMillis) {
			socket.lastConnectTime = nowMillis;
			if (isHeartbeatAlive()) {
				this.heartbeatMisses = 0;
			} else {
				++this.heartbeatMisses;
				// With maxHeartbeatMisses = 2 this fires once misses reach 2, and again on every
				// further miss until a check succeeds, since the counter is not reset here.
				if (this.heartbeatMisses > this.maxHeartbeatMisses - 1) {
					this.onFinish();
				}
			}
		}
	}

	public void showNetTip(String title, String errMsg) {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, this.getLogTag() + "tipNetProblem title " + title + " errMsg=" + errMsg + "mLastTipNetErrTime=" + lastTipTime);
		long currentTimeMillis = System.currentTimeMillis();
		// shows at most one network error tip per interval
		if (currentTimeMillis - lastTipTime > tipIntervalMillis) {
			EventQueue.getInstance().sendMessage(this.networkType);
			// For example, a tip at t = 0 blocks a tip at t = 60000, because the gap must exceed
			// 60000 ms, and allows one at t = 60001.
			lastTipTime = currentTimeMillis;
			MessageBoxManager.getInstance().showFullDialog(title, errMsg, 0, 0, "none", -1, "\u51c6\u594f", 65539, "none", -1, false, -1);
			LoadingController.getInstance().dismiss();
		}
	}

	// ip = this.serverIp, port = this.serverPort
	public boolean connectServer(String ip, int port, int type) {
		DebugLog.print(this.getLogTag() + "connectServer: ip=" + ip + " port=" + port);
		boolean isConnected = false;
		this.serverIp = ip;
		this.serverPort = port;
		this.networkType = type;

		try {
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, this.getLogTag() + "begin connectServer");
			// Closes the previous socket first so that only one SocketClient is held at a time.
			if (this.socket != null) {
				DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, this.getLogTag() + "close last socket");
				this.disconnect();
			}
			this.socket = null;
			this.socket = new SocketClient();
			// Connects with the values just stored in serverIp and serverPort. On success, the
			// failure counter is reset and this object is registered as the new socket's listener
			// before onConnected runs.
			if (this.socket.connect(this.serverIp, this.serverPort)) {
				this.connectFailures = 0;
				isConnected = true;
				this.socket.setListener(this);
				this.onConnected();
				DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, this.getLogTag() + "connect socket success");
			} else {
				++this.connectFailures;
				this.disconnect();
				// With maxConnectRetries = 2, the first failure (count 1) schedules a
				// ReconnectTask and the second (count 2) resets the count and shows the tip.
				if (this.connectFailures > this.maxConnectRetries - 1) {
					this.connectFailures = 0;
					this.notifyNetProblem();
				} else {
					// A new pool is made for each failed attempt; shutdown lets the one submitted
					// task finish and then releases the threads.
					ExecutorService reconnectPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
					reconnectPool.execute(new ReconnectTask(this));
					reconnectPool.shutdown();
				}
				DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, this.getLogTag() + "connect socket failure");
			}
		} catch (Exception ex) {
			// Any exception skips the retry count and shows the network tip at once; the method
			// then returns false.
			ex.printStackTrace();
			this.disconnect();
			this.notifyNetProblem();
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, this.getLogTag() + "connect socket exception");
		}

		return isConnected;
	}

	/**
	 * Clearing socket makes isConnected return false and causes the next connectServer to build a
	 * fresh SocketClient.
	 */
	public void disconnect() {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, this.getLogTag() + "closeServer");
		if (this.socket != null) {
			this.socket.closeOrDefer(true);
		}
		this.socket = null;
	}

	public boolean isConnected() {
		return this.socket != null && this.socket.isConnected();
	}

	/**
	 * Called from onProgress after too many heartbeat misses; it goes through the same throttled
	 * tip as connect failures.
	 */
	@Override
	public void onFinish() {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, this.getLogTag() + "OnNetBreak()");
		this.showNetTip(OGWorld.instance.getString(R.string.appDialogNetworkXWTitle), OGWorld.instance.getString(R.string.appDialogNetworkXW));
	}

	public void notifyNetProblem() {
		this.showNetTip(OGWorld.instance.getString(R.string.appDialogNetworkXWTitle), OGWorld.instance.getString(R.string.appDialogNetworkXW));
	}
}
