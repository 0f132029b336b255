/*
 * Manages one TCP connection that exchanges framed packets, with a shared SocketPoller thread
 * doing the sending and reading. Each frame is a 12-byte little-endian header (tag at offset 0,
 * body length at 4, type at 8) followed by the body. Callers queue frames into sendBuffer with
 * enqueue and wake the poller. On each pass the poller calls flushSendBuffer, receive,
 * refreshTimestamp and hasPendingData, and receive hands each complete frame's tag and body to the
 * DownloadListener. enqueue and flushSendBuffer touch the queue under sendBuffer's monitor, and a
 * close can be deferred until the queued bytes are sent.
 */
package unnamed;

import com.og.base.log.OGLogger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketClient {

	/**
	 * One poller is shared by every client and is created by the first constructor call.
	 */
	private static SocketPoller poller;
	
	private Socket  socket = null;
	private DataInputStream  inputStream     = null;
	private DataOutputStream dataOutput = null;
	private OutputStream rawOutput;   // 非缓冲socket输出流
	
	private DownloadListener listener = null;
	
	/**
	 * Set by closeOrDefer while data is still queued; hasPendingData disconnects once the queue is
	 * empty.
	 */
	public boolean closePending;
	private byte[] recvBuffer;          // 接收缓冲区
	private int    recvCount;              // 当前接收数据大小
	/**
	 * Outgoing frames queued by enqueue (32 KB); sendCount is the number of queued bytes.
	 */
	private byte[] sendBuffer = null;
	private int    sendCount = 0;

	public int state = 0;
	/**
	 * Wall-clock milliseconds of the last connect attempt.
	 */
	public long lastConnectTime;
	private boolean connected;
	/**
	 * Snapshot of sendBuffer that flushSendBuffer sends outside the lock.
	 */
	private byte[] sendCopy;

	public SocketClient() {
		try {
			if(poller == null) {
				poller = new SocketPoller();
				poller.start();
			}
			
			poller.register(this);
			
			if ((!poller.isAlive()) && (poller.isStopped()))
				poller.start();
		} catch (Exception e) {
		}
	}

	/**
	 * Example: the bytes 0x10 0x00 0x00 0x00 give 16, because the byte at aOffset is the least
	 * significant.
	 */
	public static int readIntLE(byte[] aBuf, int aOffset) {
		return (aBuf[aOffset] & 0xFF)
				| ((aBuf[aOffset + 1] & 0xFF) << 8)
				| ((aBuf[aOffset + 2] & 0xFF) << 16)
				| ((aBuf[aOffset + 3] & 0xFF) << 24);
	}
	/**
	 * Inverse of readIntLE: writing 300 stores 0x2C, 0x01, 0x00, 0x00.
	 */
	public static void writeIntLE(byte[] xSource, int xBegin, int xValue)
	{
		xSource[xBegin + 3] = (byte) ((xValue >> 24) & 0xFF);
		xSource[xBegin + 2] = (byte) ((xValue >> 16) & 0xFF);
		xSource[xBegin + 1] = (byte) ((xValue >> 8) & 0xFF);
		xSource[xBegin] = (byte) (xValue & 0xFF);
	}

	/**
	 * Replaces the receive buffer on every call and discards any unread bytes; the two send
	 * buffers are allocated once and kept across reconnects.
	 */
	private boolean allocBuffers(int size) {
		recvBuffer = new byte[size];
		recvCount = 0;
		if (sendBuffer == null) {
			sendBuffer = new byte[1024 * 32];
			sendCopy = new byte[1024 * 32];
		}
		return true;
	}
	
	/**
	 * When len exceeds the first frame's size (body length + 12), the batch holds several frames,
	 * and each one is written separately after the rest is copied to the front of a scratch array.
	 * Example: frames with 4- and 0-byte bodies make len 28. The first write covers 16 bytes, pos
	 * becomes 16, and the remaining 12 bytes are written next.
	 */
	private boolean sendData(byte[] rawData, int from, int len) {
		boolean result = true;
		try {
			boolean sendComplete = len > (SocketClient.readIntLE(rawData, 4) + 12); // 是否包含多条消息
			if(sendComplete == true) {
				int pos = 0;
				byte[] sendCacheTemp = new byte[len];
				System.arraycopy(rawData, 0, sendCacheTemp, 0,len);
				
				while(sendComplete) {
					prepareBody(sendCacheTemp);
					dataOutput.write(sendCacheTemp, 0, SocketClient.readIntLE(sendCacheTemp, 4) + 12); // 头部在前
					dataOutput.flush();
					if(len - pos > (SocketClient.readIntLE(sendCacheTemp, 4) + 12)) {
						pos += SocketClient.readIntLE(sendCacheTemp, 4) + 12;
						System.arraycopy(rawData, pos, sendCacheTemp, 0, len - pos);
					}else {
						sendComplete = false;
					}
				}
			}else {// 单条数据发送
				prepareBody(rawData);
				dataOutput.write(rawData, 0, (len)); // 头部在前
				dataOutput.flush();
			}
		} catch (Exception e) {
			// A write failure notifies the listener, closes at once and makes the method return
			// false.
			if (listener != null) {
				listener.onFinish();
				OGLogger.writeLog1("发送消息Data失败" + e.toString() +"/" + socket.isConnected() ,false);
			}
			closeOrDefer(true);
			result = false;
		}
		return result;
	}
	 
	/**
	 * enqueue passes its type as the tag and its cmd as msgType; a null body gives a bare 12-byte
	 * header with length 0.
	 */
	private byte[] buildPacket(byte[] rawData, int tag, int msgType) {
		byte[] ret;
		if(rawData == null) {
			ret = new byte[12]; // 消息头
			writeIntLE(ret, 0, tag); // 消息标签
			writeIntLE(ret, 4, 0); // 消息长度
			writeIntLE(ret, 8, msgType); // SvType/CvType
		}else {
			ret = new byte[rawData.length + 12];
			System.arraycopy(rawData, 0, ret, 12, rawData.length);
			writeIntLE(ret, 0, tag); // 消息标签
			writeIntLE(ret, 4, rawData.length); // 消息长度
			writeIntLE(ret, 8, msgType); // SvType/CvType
		}
		return ret;
	}
	
	private static void hexDump(byte[] lpData, int nOffset, int nLength) {
		if(nLength != 0) {
			char[] szTemp;
			int i;
			int j;

			// The buffer holds three chars per byte plus a newline after every 16 bytes except the
			// last: 20 bytes need 60 + 1 = 61.
			szTemp = new char[(nLength * 3) + ((nLength-1) / 16)];

			j=0;
			for (i=1; i<=nLength; i++) {
				int k;
				for(k=0; k<2; k++) {
					szTemp[j] = (char)((lpData[nOffset+i-1] >> (4*(1-k))) & 0x0f);
					if(szTemp[j] < 10) szTemp[j] += '0';
					else szTemp[j] += 'A'-10;
					j++;
				}

				szTemp[j] = ' ';
				j++;

				if((i%16) == 0 && (i < nLength)) {
					szTemp[j] = '\n'; // 标准的输Hex时的换行符
					j++;
				}
			}
		}
	}
	/**
	 * Handles at most one frame at the front of recvBuffer. A body length outside 0..64 KB drops
	 * the buffered bytes and closes the connection. A complete frame has its body copied out and
	 * the remaining bytes shifted to the front, and onData's result is returned. With no listener
	 * the frame stays buffered and false is returned. A frame that is still partial and longer
	 * than the buffer makes the buffer grow to the frame size while keeping the bytes received so
	 * far.
	 */
	private boolean tryParsePacket() {
		boolean result = false;
		if(recvCount >= 12) { // 消息头有12个字节
			int nLength = readIntLE(recvBuffer, 4); // 获取消息的长度
			if(nLength < 0 || nLength > 64 * 1024) {
				recvCount = 0;
				closeOrDefer(true);
			}else {
				// Example: a 100-byte body makes a 112-byte frame, so 112 bytes must be buffered
				// before it is delivered.
				nLength += 12;
				if (recvCount >= nLength) {
					int tag = readIntLE(recvBuffer, 0);//协议标签
					prepareBody(recvBuffer);
					
							if (listener != null) {
								try{
									byte[] data = new byte[readIntLE(recvBuffer, 4)];
									System.arraycopy(recvBuffer,12, data, 0, (data.length));
									recvCount -= nLength;
									if(recvCount < 0) {
										recvCount = 0;
									}
									if(recvCount > 0) { // 将剩余的数据往前移动
										System.arraycopy(recvBuffer, nLength, recvBuffer, 0, recvCount);
									}
									result = listener.onData(tag, data);
								}catch(Exception e){
									e.printStackTrace();
								}
							}else{
								sendCount = 0;
							}
				} else if (nLength > recvBuffer.length) {
					//重新开辟缓冲区，内容copy
					byte[] newbf = new byte[recvBuffer.length];
					System.arraycopy(recvBuffer, 0, newbf, 0, recvBuffer.length);
					recvBuffer = null;
					recvBuffer = new byte[nLength];
					if(recvBuffer == null) {
						recvBuffer = newbf;
					}else {
						System.arraycopy(newbf, 0, recvBuffer, 0, recvCount);
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns the raw unbuffered socket stream, or null before connect and after disconnect.
	 */
	public OutputStream getOutputStream(){
		OutputStream ret = null;
		if(socket != null && rawOutput != null){
			try{
				ret = rawOutput;
			}catch(Exception e){
			}
		}
		
		return ret;
	}
	
	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	/**
	 * With nowait false and bytes still queued, only sets the flag so the poller finishes sending
	 * first; every other case disconnects now.
	 */
	public void closeOrDefer(boolean nowait) {
		if(!nowait && sendCount > 0)
			closePending = true;
		else
			disconnect();
	}
	
	/**
	 * Reads the header and passes the body range to hexDump; a tag with the top bit set starts the
	 * range at offset 12, otherwise at 8.
	 */
	public void prepareBody(byte[] rawData) {
		int len = SocketClient.readIntLE(rawData,4);
		int tag = SocketClient.readIntLE(rawData,0);
		int offset = 8;
		if((tag & 0x80000000) == 0x80000000){offset = 12;};
		
		if(len != 0) // 有消息体
			hexDump(rawData, offset, len);
	}
	
	/**
	 * Queues one frame only while connected. Returns false when not connected, when the frame
	 * would fill the 32 KB buffer, or when building it fails, and true once the poller is
	 * notified. Example: with 32,700 bytes queued, a frame with a 60-byte body (72 bytes) gives
	 * 32,772 ≥ 32,768 and is refused.
	 */
	public boolean enqueue(final int type, final int cmd, byte[] data, boolean flush) {
		boolean ret = false;
		if (connected) {
			try {
				byte[] sendData = buildPacket(data,type,cmd);
				int len = sendData.length;
				boolean overflow = false;
				synchronized (sendBuffer) {
					if ((sendCount + len) >= sendBuffer.length)
						overflow = true;
					if (!overflow) {
						System.arraycopy(sendData, 0, sendBuffer, sendCount, len);
						sendCount += len;
					}
				}
				if (overflow) {
					return false;
				}
				try {
					// notify needs the poller's monitor; it ends the poller's timed wait early, so
					// the frame goes out without waiting for the interval.
					synchronized (poller) {
						poller.notify();
						ret = true;
					}
				} catch (Exception e) {
				}
			} catch (Exception e) {
				if (listener != null) {
					listener.onFinish();
					OGLogger.writeLog1("发送消息失败" + e.toString() +"/" + socket.isConnected() ,false);
				}
			}
		}

		return ret;
	}
	
	/**
	 * Resets the receive buffer, the send queue and the close flag before connecting; the connect
	 * times out after 4 seconds, and a failure returns false.
	 */
	public boolean connect(String host, int port) {
		boolean result = true;
		result = allocBuffers(0x4000);//16*1024  16k缓冲区
		if (!result)
			return false;
		try {
			DebugLog.log("[Connect]_"+host+":"+port);
			lastConnectTime = System.currentTimeMillis();
			sendCount = 0;
			closePending = false;
			// connected is set before the socket opens and cleared again when the connect fails.
			connected = true;
			try {
				socket = new Socket();
				InetSocketAddress sockAddr = new InetSocketAddress(host,port);
				socket.connect(sockAddr,4000);//超时时间
				
			    rawOutput = socket.getOutputStream();
				dataOutput = new DataOutputStream(rawOutput);
				InputStream is = socket.getInputStream();
				inputStream = new DataInputStream(is);
			} catch (Exception e) {
				connected = false;
				result = false;
				e.printStackTrace();
			}
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * 是否处于连接状态
	 */
	public boolean isConnected(){
		return connected;
	}
	
	/**
	 * Drops the listener first so no further frames are delivered, clears the queue, leaves the
	 * poller, then closes the streams and the socket; close errors are ignored.
	 */
	public void disconnect() {
		connected = false;
		try {
			listener = null;
			
			if(poller != null) {
				//socket已经关闭了，所以发包的缓冲区清空
				sendCount = 0;
				
				poller.unregister(this);
			}
			if (inputStream != null) {
				inputStream.close();
				inputStream = null;
			}

			if (dataOutput != null) {
				dataOutput.close();
				dataOutput = null;
			}
			
			if (rawOutput != null) {
				rawOutput.close();
				rawOutput = null;
			}
			
			if (socket != null) {
				socket.close();
				socket = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Called by the poller on every pass for this client.
	 */
	public void refreshTimestamp() {
		if (listener != null)
			listener.onProgress(System.currentTimeMillis());
	}

	/**
	 * 取出发送缓冲区中的数据并交给sendData发送
	 */
	protected boolean flushSendBuffer() {
		boolean result = false;
		if (!connected)
			return result;

		if (sendCount > 0) {
			int saved;
			synchronized (sendBuffer) {
				if (sendCount > sendCopy.length) {
					sendCopy = null;
					sendCopy = new byte[sendBuffer.length];
				}

				// The queue is copied and reset under the lock, then sent without holding it, so
				// enqueue can keep adding during a slow write.
				saved = sendCount;
				System.arraycopy(sendBuffer, 0, sendCopy, 0, sendCount);
				sendCount = 0;
			}
			result = sendData(sendCopy, 0, saved);
		}
		return result;
	}

	/**
	 * Also performs a deferred close once the queue is empty; the poller keeps servicing this
	 * client while this returns true.
	 */
	public boolean hasPendingData() {
		if (sendCount <= 0 && closePending)
			disconnect();
		return sendCount > 0;
	}

	/**
	 * If the buffered bytes already hold a frame, parses it without reading. Otherwise it reads
	 * only what available() reports, capped by the free buffer space, so it does not block, then
	 * parses the buffered frames. Returns true only in the first case, and only when bytes remain
	 * after that frame.
	 */
	protected boolean receive() {
		boolean bHasData = false;
		if((recvCount >= 12 && tryParsePacket())) {
			bHasData = recvCount > 0;
		}else{
			if(inputStream == null)
				return bHasData;
			
			int nAvail = 0;  
			try {
				nAvail = inputStream.available();
				if (nAvail <= 0)
					return bHasData;
			} catch (Exception e) {
				return bHasData;
			}

			int nRead;
			// Example: a 16,384-byte buffer holding 16,000 bytes with 1,000 available reads only
			// 384.
			if ((recvCount + nAvail) <= recvBuffer.length)
				nRead = nAvail;
			else {
				nRead = recvBuffer.length - recvCount;
			}

			DebugLog.log("[onReceive].nAvail = " + nAvail + "/" + nRead +"/"+recvBuffer.length );

			if (inputStream == null)
				return bHasData;
			
			int ret = -1;
			try {
				ret = inputStream.read(recvBuffer, recvCount, nRead);
				DebugLog.log("[socket].receive=" + ret);
			} catch (IOException e) {
				ret = -1;
			}
			if (ret != -1) {
				recvCount += ret;
			}
			
			// Several frames can arrive in one read; the loop stops when a frame is incomplete or
			// the listener returns false.
			while(recvCount >= 12 && tryParsePacket()) {//粘包的问题
			}
		}
		return bHasData;
	}
}
