package zensaLia;

import java.io.File;
import java.math.BigDecimal;

/**
 * Drives one download task. It calls download repeatedly, with half-second pauses, until the task
 * stops or completes, and reports progress and records amounts each round. Afterwards it stores
 * the elapsed seconds and calls download once more. Only when that call returns "100" does it
 * rename the temp file to the final path and report finish.
 */
public class DownloadThread extends Thread {
	
	/** 下载任务 */
	private DownloadInfo task;
	
	/** 速度记录器 */
	private DownloadRecorder speedLogger;
	
	/**
	 * 构造一个下载线程
	 * @param task 下载任务
	 */
	DownloadThread(DownloadInfo task) {
		this.task = task;
		speedLogger = new DownloadRecorder(task);
	}
	
	/**
	 * Example: 125 seconds gives hour 0, minute 2, second 5, so "0H2M5S".
	 */
	public static String formatTime(int timer) {
        int minute = timer / 60;
        int hour = minute / 60 ;
        int second = timer % 60;
        StringBuilder sb = new StringBuilder();
        sb.append(hour).append("H").append(minute).append("M").append(second).append("S");
        return sb.toString();
    }
	public void run() {
		long startTime = System.currentTimeMillis();
		
		//下载过程中只要未停止就一直进行
		while (!task.isStopped()) {
			
			//一次请求下载过程
			task.download();
			
			//计算速度
			String speed = "";
			BigDecimal kb = new BigDecimal(task.getDownloadedSize());
			long endTime = System.currentTimeMillis();
			// Progress is reported only once more than one second has passed since the thread
			// started.
			if (endTime - startTime > 1000) {
				long seconds = (endTime - startTime) / 1000;
				speed = kb.divide(new BigDecimal(seconds * 1024), 0, BigDecimal.ROUND_HALF_EVEN) + "k/s";
				if (task != null && task.listener != null) {
					task.listener.onProgress(task);
				}
			}
			
			//记录下载长度
			speedLogger.record();
			
			//休息0.5s后继续下载
			try {
				sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			//判断是否全部下载完毕
			if (task.isCompleted()) {
				break;
			}
		}
		
		//下载完毕后获得总时长
		if (task != null && task.listener != null) {
			task.listener.onProgress(task);
		}
		long endTime = System.currentTimeMillis();
		
        int timer = (int) ((endTime - startTime) / 1000);
        task.setTotalTime(timer);
		// The state string from this final call decides whether the file is renamed and finish is
		// reported.
		String state = task.download();
		
		//判断下载结果并调用下载监听器响应方法
		if (state.equals("100")) {
			String totalTime = formatTime(timer);
			task.getTempFile().renameTo(new File(task.getFilePath()));
			speedLogger.finish();
			task.listener.onFinish(task);
		}
	}
}
