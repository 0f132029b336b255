/*
 * Android service that runs file downloads driven by start intents. The "Operation" extra chooses
 * start (0), stop (1) or resume from a saved .tsk file (2), and the "AppTag" extra is the key.
 * Each DownloadTask lives in the tasks map under that key. A task is dropped when it errors or
 * reports progress "100", and the service stops itself once the map is empty. Every callback is
 * also forwarded to an optional listener supplied through setListener.
 */
package com.og.unite.zensalia;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import zensaLia.DownloadBinder;
import zensaLia.DownloadInfo;
import zensaLia.DownloadListener;
import zensaLia.DownloadTask;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: OGDownloadService.java
 * @Description: 下载服务
 */
public class OGDownloadService extends Service implements DownloadListener {
	/**
	 * Maps each AppTag to its DownloadTask. The map is null until the first start or resume and is
	 * reset to null when the service stops, so every access checks it for null.
	 */
	private Map tasks;
	private DownloadListener listener; //可能为空
	/**
	 * Built around this service and returned from every onBind.
	 */
	private DownloadBinder binder = new DownloadBinder(this);

	/**
	 * Set in onCreate and cleared in onDestroy. Being static, it can be read without a reference
	 * to the service.
	 */
	public static boolean running = false;

	/**
	 * Stops only when the map exists and is empty. A null map, meaning nothing was started, never
	 * triggers stopSelf.
	 */
	public void stopWhenIdle () {
		if(tasks != null && tasks.size() == 0) {
			tasks = null;
			stopSelf();
		}
	}
	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	/**
	 * hasTask
	 * @param key
	 * @return boolean
	 */
	public boolean hasTask(String key) {
		return tasks != null && tasks.containsKey(key);
	}

	@Override
	public IBinder onBind(Intent intent) {
		LogUtil.d("zyg", "onBind");
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		running = false;
		LogUtil.d("zyg", "service exit!!");
	}
	@Override
	public void onError(DownloadInfo info, String errMsg) {
		// The listener hears about the error before the failed task is cancelled and removed.
		if(listener != null) {
			listener.onError(info, errMsg);
		}

		String key = info.packageName;
		// The lookup uses info.packageName, which must match the AppTag key from onStartCommand
		// for the task to be found and removed.
		if(key != null && tasks != null) {
			DownloadTask task = (DownloadTask) tasks.get(key);
			if (task != null && task.info != null) {
				task.info.cancel(true);
				tasks.remove(key);
			}
		}

		stopWhenIdle();
	}
	@Override
	public void onFinish(DownloadInfo info) {
		// This only forwards the event. Removal of the finished task happens in onProgress when
		// progress reaches "100".
		if(listener != null) {
			listener.onFinish(info);
		}
	}

	@Override
	public void onProgress(DownloadInfo info) {
		// An exact string match: "100" removes the task, possibly stopping the service, before the
		// listener is told, while "99" leaves the map untouched.
		if(info.getProgress().equals("100")) {
			if(tasks != null) {
				tasks.remove(info.packageName);
			}
			stopWhenIdle();
		}
		if(listener != null) {
			listener.onProgress(info);
		}
	}
	@Override
	public void onRebind(Intent intent) {
		LogUtil.d("zyg", "onRebind");
		super.onRebind(intent);
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.d("zyg", "onStartCommand");
		LogUtil.d("zyg", "intent == null "+(intent == null)+"  flags = "+flags + " startId = "+ startId);
		if(intent != null) {
			// A missing Operation extra gives -1, which falls to the default branch, so nothing
			// happens.
			int operation = intent.getIntExtra("Operation", -1);
			String appTag = intent.getStringExtra("AppTag");
			String savePath = intent.getStringExtra("SavePath");
			String saveName = intent.getStringExtra("SaveName");
			String fileUrl = intent.getStringExtra("FileUrl");		
			switch (operation) {
			case 0: // 开始下载
				// Start requires an AppTag. A tag already in the map is ignored, so the same
				// download is never started twice. Both branches build the same task, and the
				// first also creates the map.
				if(appTag != null) {
					DownloadTask task = null;
					if(tasks == null) {
						tasks = new HashMap();
						task = new DownloadTask(this, null);
						// The file path is plain concatenation: "/sdcard/dl/" + "game.apk" gives
						// "/sdcard/dl/game.apk". SavePath must therefore end with its own
						// separator.
						task.info = new DownloadInfo(1,
								appTag,
								3,
								fileUrl,
								savePath+saveName,
								this);
						tasks.put(appTag, task);
						task.execute();
					} else if(tasks != null && !tasks.containsKey(appTag)) {
						task = new DownloadTask(this, null);
						task.info = new DownloadInfo(1,
								appTag,
								3,
								fileUrl,
								savePath+saveName,
								this);
						tasks.put(appTag, task);
						task.execute();				
					}
				}
				
				break;
			case 1: // 停止下载
				// Stop cancels and removes the tagged task. stopWhenIdle runs afterwards even if
				// the tag was not found.
				if(appTag != null && tasks != null) {
					DownloadTask task = (DownloadTask) tasks.get(appTag);
					if (task != null && task.info != null) {
						task.info.cancel(true);
						tasks.remove(appTag);
					}
				}
				stopWhenIdle();
				break;
			case 2: // 从.tsk文件恢复下载
				ObjectInputStream input = null;
				try {
					// Reads a serialized DownloadInfo from the path plus ".tsk", for example
					// "/sdcard/dl/game.apk.tsk". The restored info is attached to this service
					// before its task executes.
					input = OGZensaLiaDialog.openTaskStream(savePath+saveName+".tsk");
					DownloadInfo info = (DownloadInfo) input.readObject();
					info.attachService(this);
					DownloadTask task = new DownloadTask(this, null);
					task.info = info;
					if(tasks == null) {
						tasks = new HashMap();
					}
					// Unlike start, resume does not check for an existing entry, so it replaces
					// any task already stored under the same tag.
					tasks.put(appTag, task);
					task.execute();
				}catch(ClassNotFoundException e) {
					
				} catch (IOException e) {
					
				} finally {
					// Closing in finally releases the stream whether the read succeeded or failed.
					try {
						if(input != null)
							input.close();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
				break;
			default:
				break;
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		LogUtil.d("zyg", "onUnbind");
		// Returning true makes the system call onRebind when clients bind again.
		return true;
	}

}
