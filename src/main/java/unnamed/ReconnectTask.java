package unnamed;

/**
 * Retries a failed connect with the address and failure event of the client's last connectServer call.
 */
public class ReconnectTask implements Runnable {
	private final ReconnectingSocketClient client;

	public ReconnectTask(ReconnectingSocketClient client) {
		this.client = client;
	}

	@Override
	public void run() {
		// The fields are read when the task runs, so it uses the client's values at that moment.
		client.connectServer(client.serverIp, client.serverPort, client.networkType);
	}
}
