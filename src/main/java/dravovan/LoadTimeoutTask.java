/*
 * Runs on the Timer's thread after the dialog's timeout. If the page's progress is below 100 at
 * that point, it cancels the timer, stops the load and opens a local fallback page; otherwise it
 * does nothing.
 */
package dravovan;

import com.og.unite.common.OGSdkWebViewDialog;

import java.util.TimerTask;

/**
 * 载入网页超时处理类
 */
class LoadTimeoutTask extends TimerTask {
	final TimerStarter starter;
	LoadTimeoutTask(TimerStarter starter){
		super();
		this.starter = starter;
	}
    @Override
    public void run() {
    	if (starter.dialog.webView.getProgress() < 100)
        {
    		OGSdkWebViewDialog.getTimer(this.starter.dialog).cancel();
    		OGSdkWebViewDialog.getTimer(this.starter.dialog).purge();
    		
    		starter.dialog.webView.stopLoading();
    		
    		// 超过指定时间之后中止网页加载，改为载入本地的nomsg.html
    		starter.dialog.openURL("file:///android_asset/nomsg.html");
    		
        }
    }
}
