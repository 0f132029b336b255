/*
 * Shows a charge page in a WebView that comes from the thran_dialog_web layout. onCreate finds the
 * progress bar, web view and close button by resource name, enables JavaScript, turns off caching
 * and zoom, and attaches the dialog's WebView and Chrome clients and its close listener. openURL
 * loads only once onCreate has set webView. The static accessors let those helper classes read the
 * context, handler, progress bar and timeout, and read or replace the timer. The context must be
 * an Activity, because UI work is posted through runOnUiThread.
 */
package com.og.unite.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import java.util.Timer;

import dravovan.DialogChromeClient;
import dravovan.DialogWebViewClient;
import dravovan.JsNotifyRunnable;
import dravovan.ResourceFinder;
import dravovan.RetryClickListener;
import dravovan.TimerCancelTask;
import dravovan.TimerStarter;

/**
 * 
 * @ClassName: OGSdkWebViewDialog
 * @Description: 充值页面展示
 */
@SuppressLint("SetJavaScriptEnabled")
public class OGSdkWebViewDialog extends Dialog {

	private Context context;
	public WebView webView;
	private ProgressBar progressBar;
	public Button closeButton;
	private String url = "";
	private Handler handler;
	private Timer timer;
	/**
	 * 20000 ms, or 20 seconds, read by helpers through getTimeoutMillis.
	 */
	private long timeoutMillis = 20000L;

	/**
	 * With this constructor, handler stays null.
	 */
	public OGSdkWebViewDialog(Context context) {
		super(context);
		this.context = context;
	}

	public OGSdkWebViewDialog(Context context, int theme, Handler handler) {
		super(context, theme);
		this.context = context;
		this.handler = handler;
	}

	// 以下静态方法供回调类访问对话框内部状态
	public static Context getContext(OGSdkWebViewDialog dialog) {
		return dialog.context;
	}

	public static void setTimer(OGSdkWebViewDialog dialog, Timer timer) {
		dialog.timer = timer;
	}

	public static Handler getHandler(OGSdkWebViewDialog dialog) {
		return dialog.handler;
	}

	public static ProgressBar getProgressBar(OGSdkWebViewDialog dialog) {
		return dialog.progressBar;
	}

	public static void closeOnUi(OGSdkWebViewDialog dialog) {
		dialog.closeOnUi();
	}

	public static void onTimeoutUi(OGSdkWebViewDialog dialog) {
		dialog.onTimeoutUi();
	}

	public static Timer getTimer(OGSdkWebViewDialog dialog) {
		return dialog.timer;
	}

	public static long getTimeoutMillis(OGSdkWebViewDialog dialog) {
		return dialog.timeoutMillis;
	}
	
	public void notify(int code)
	{
	}
	
	/**
	 * Posts a TimerStarter to the UI thread; the cast fails if context is not an Activity.
	 */
	private void onTimeoutUi() {
		((Activity) context).runOnUiThread(new TimerStarter(this));
	}

	private void closeOnUi() {
		((Activity) context).runOnUiThread(new TimerCancelTask(this));
	}

	/**
	 * A null argument keeps the last URL, so openURL(null) reloads the previous page. Nothing
	 * loads while webView is null or while the URL has 4 characters or fewer, and the initial
	 * empty URL falls under that rule.
	 */
	public void openURL(String url) {
		
		if(url!=null){
			this.url = url;
		}
		
		OGSdkPub.writeFileLog(1,"[openURLByMSG]11url == " + url);
		
		if(this.url.indexOf("file:///")!=-1 && this.url.indexOf("file:///android_asset/")==-1){
			this.url = this.url.replace("file:///","file:///android_asset/");
		}

		if ((webView != null) && (this.url != null) && (this.url.length() > 4)) {
			OGSdkPub.writeFileLog(1,"[openURLByMSG]11url == " + url);
						
			webView.loadUrl(this.url);

		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(ResourceFinder.getInstance(context).getLayoutId("thran_dialog_web"));
		
		this.progressBar = ((ProgressBar) findViewById(ResourceFinder.getInstance(context).getId("thransdk_dialog_web_progress")));
		this.webView = ((WebView) findViewById(ResourceFinder.getInstance(context).getId("thransdk_dialog_web_webview")));
		this.webView.getSettings().setJavaScriptEnabled(true);
		// LOAD_NO_CACHE makes every load fetch the page again instead of using a cached copy.
		this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		this.webView.getSettings().setBuiltInZoomControls(false);
		this.webView.getSettings().setSupportZoom(false);

		this.webView.setWebViewClient(new DialogWebViewClient(this));
		this.webView.setWebChromeClient(new DialogChromeClient(this));

		this.closeButton = ((Button) findViewById(ResourceFinder.getInstance(context).getId("thransdk_dialog_web_button_close")));
		this.closeButton.setOnClickListener(new RetryClickListener(this));
		
		// Page scripts reach this object under the name "charge", for example charge.notify(0).
		// This works only because JavaScript was enabled above.
		webView.addJavascriptInterface(new JsObject(this), "charge");

	}
	public static class JsObject {
		public final OGSdkWebViewDialog dialog;

		public JsObject(OGSdkWebViewDialog dialog) {
			this.dialog = dialog;
		}

		// JS支付回调
		@JavascriptInterface
		public void notify(int code) {
			((Activity) OGSdkWebViewDialog.getContext(this.dialog)).runOnUiThread(new JsNotifyRunnable(this, code));
		}
	}
}
