package dravovan;

/**
 * Each notifyResult calls at most one of these, on the thread that calls notifyResult, often a
 * pool thread.
 */
public interface ResultListener {

	/**
	 * 接收数据
	 * 
	 * @param requestIds
	 *            请求ID
	 * @param result
	 *            请求返回数据
	 */
	public void onReceive(int requestIds, String result);

	/**
	 * 发送失败
	 */
	public void onError(int requestIds, int errorId);

	/**
	 * 连接超式
	 */
	public void onTimeOut(int requestIds);

}
