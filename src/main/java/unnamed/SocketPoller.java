/*
 * A single background thread services every registered SocketClient. Each pass waits up to
 * pollInterval milliseconds, or until notified, then for each client repeats flush, receive and
 * timestamp until no bytes are queued. register and unregister change the list under lock, which
 * the whole pass also holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 完成数据收发, 在时间片超时后完成所有数据的读取.
 * 如有需要发送的数据, 则直接发送;
 * 
 */
public class SocketPoller extends Thread{
	private int pollInterval = 60;
	private List connections;

	private boolean stopped;
	public Object lock;

	@Override
	public void run() {
		while (!stopped) {
			try{
				pollOnce();
			}catch(Exception e){
				stopped = true;
			}
		}
	}
	
	private synchronized void pause(int time) {
		try {
			this.wait(time);
		} catch (Exception e) {
		}
	}

	private void pollOnce() {
		pause(pollInterval);
		SocketClient conn;
		try {
			synchronized (lock) {
				// cnt is re-read each step because a client can unregister itself during the pass
				// when hasPendingData disconnects it, which shrinks the list.
				for (int i = 0, cnt = connections.size(); i < cnt; cnt = connections.size(), i++) {
					conn = (SocketClient) connections.get(i);
					if (conn == null)
						continue;
					// A client with queued bytes keeps the thread until its queue is empty.
					while(true){
						conn.flushSendBuffer();
						conn.receive();
						conn.refreshTimestamp();
						if(!conn.hasPendingData()){//数据发送完毕
							break;
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

	public SocketPoller() {
		stopped = false;

		if (lock == null)
			lock = new Object();
		if (connections == null)
			connections = new ArrayList();
	}

	public void register(SocketClient conn) {
		synchronized (lock) {
			connections.add(conn);
		}
	}

	public boolean isStopped() {
		return stopped;
	}

	public void unregister(SocketClient conn) {
		synchronized (lock) {
			connections.remove(conn);
		}
	}
}
