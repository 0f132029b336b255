/*
 * Shows a login web page in a landscape, dimmed overlay and hands a result back to the activity
 * that started it. onCreate builds the view tree, starts a loading dialog and loads the URL from
 * the intent extra "result" into a JavaScript-enabled WebView. The page's container and close
 * image start hidden. Helper objects are built with this activity (chrome client, web view client,
 * close listener, back runnable) and reach its private views through the static getters. The
 * static loggingIn flag is cleared in finishWithResult, on the back-key exit and in onDestroy.
 */
package com.og.unite.loginAcitvity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;

import com.og.unite.common.OGSdkLogActivity;
import com.og.unite.common.OGSdkPub;
import com.og.unite.javascirptInterFace.JavaScriptInterFace;
import com.og.unite.main.OGSdkThran;

import java.io.IOException;
import java.io.InputStream;

import dravovan.AlertWebChromeClient;
import dravovan.DownloadConfig;
import dravovan.LoginButtonListener;
import dravovan.LoginWebViewClient;
import dravovan.WebBackRunnable;

//登录页面
public class LoginActivity extends OGSdkLogActivity {
	/**
	 * Alias of this, used for activity calls inside onCreate and the finish paths.
	 */
	public LoginActivity activity = this;
	public int code100 = 100;
	public int code200 = 200;
	public int code300 = 300;
	private WebView webView;
	/**
	 * Static, so it is shared by every instance and can be read or changed without holding an
	 * activity.
	 */
	private static boolean loggingIn = false;
	private RelativeLayout webContainer;
	private ImageView closeButton;

	public static void setLoggingIn(boolean b) {
		loggingIn = b;
	}

	/**
	 * Reports the static loggingIn flag.
	 */
	public static boolean addToggleButton() {
		return loggingIn;
	}

	/**
	 * Ends the page with a caller-chosen code and the string in the "result" extra. The result is
	 * set before finish() so the starting activity receives it. Dismissing the loading dialog here
	 * closes the one opened in onCreate.
	 */
	public void finishWithResult(String result, int code) {
		OGSdkPub.dismissLoading();
		OGSdkPub.writeFileLog(1, "www  [OGSdkUCenter].verifyThird()..url =======." + " "
				+ "finish" + code);
		Intent data = new Intent();
		data.putExtra("result", result);
		activity.setResult(code, data);
		setLoggingIn(false);
		activity.finish();
	}

	public void buildLogPanel() {
		// Posts the runnable to the main thread, so this method may be called from any thread.
		runOnUiThread(new WebBackRunnable(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resets the shared DownloadConfig download URL each time the login page is created.
		DownloadConfig.getInstance().setDownloadUrl("");
		// ADJUST_RESIZE shrinks the window when the keyboard opens, and the outer ScrollView then
		// lets the form scroll.
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 切换为横屏
		if (activity.getRequestedOrientation() !=
				ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			activity.setRequestedOrientation(
					ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		// 按照屏幕的大小来设置View的大小
		Display display = getWindowManager().getDefaultDisplay();
		LayoutParams MPLP = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The outer web container is 60% of the display width and 80% of its height, e.g.
		// 1920x1080 gives 1152x864.
		LayoutParams paramsWebView = new LayoutParams(
						(int) (display.getWidth() * 0.6),
						(int) (display.getHeight() * 0.8));
		LayoutParams paramsFullSize = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		RelativeLayout rootView = new RelativeLayout(activity);
		// ARGB colour with alpha 0x90, a semi-transparent black backdrop.
		rootView.setBackgroundColor(0x90000000);
		RelativeLayout webViewContainer = new RelativeLayout(activity);
		webContainer = new RelativeLayout(activity);
		RelativeLayout rl = new RelativeLayout(activity);
		closeButton = new ImageView(activity);
		// Close button side is a thirtieth of the display width, e.g. 1920 gives 64 px with 21 px
		// top and right margins (64/3).
		int size = display.getWidth()/30;
		LayoutParams buttonParams = new LayoutParams(size, size);
		buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		buttonParams.topMargin = size/3;
		buttonParams.rightMargin = size/3;

		// Both images come from the assets folder, and either may be null if the file cannot be
		// opened.
		Drawable logindraw = loadNinePatch(activity,
				"drawable/thran_login_all_bg.9.png");
		Drawable closedraw = loadDrawable(activity,
				"drawable/thran_login_close.png");
		webContainer.setBackgroundDrawable(logindraw);
		closeButton.setImageDrawable(closedraw);
		paramsWebView.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Resulting tree: rootView > webViewContainer > rl > (webContainer > webView,
		// closeButton), with closeButton pinned to rl's top right.
		rootView.addView(webViewContainer, paramsWebView);
		LayoutParams paramsWebContainer = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsWebContainer.addRule(RelativeLayout.CENTER_IN_PARENT);
		LayoutParams paramsWebView1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsWebView1.addRule(RelativeLayout.CENTER_IN_PARENT);
		webView = new WebView(activity);
		webContainer.addView(webView, paramsWebContainer);
		webViewContainer.addView(rl, paramsWebView1);
		rl.addView(webContainer, paramsFullSize);
		rl.addView(closeButton, buttonParams);
		ScrollView scrollView = new ScrollView(activity);
		scrollView.addView(rootView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// fillViewport stretches rootView to the screen height even when its content is shorter.
		scrollView.setFillViewport(true);
		this.setContentView(scrollView);

		// Kept hidden while the loading dialog shows; code holding the activity can reveal them
		// through getCloseButton and getWebContainer.
		closeButton.setVisibility(View.GONE);
		webContainer.setVisibility(View.GONE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// Database path is set only when OGSdkThran.mApp exists and is built from that app's
		// package name.
		if (OGSdkThran.mApp != null) {
			webView.getSettings().setDatabasePath(
					"/data/data/" + OGSdkThran.mApp.getApplicationContext().getPackageName() + "/app_database/");
		}
		webView.setWebChromeClient(new AlertWebChromeClient(this));

		OGSdkPub.showLoading(this, "页面加载中...");
		webView.setWebViewClient(new LoginWebViewClient(this));
		// The same "result" key carries the URL in and the result string out.
		String url = getIntent().getStringExtra("result");
		OGSdkPub.writeFileLog(1, "www  [OGSdkUCenter].verifyThird()..url =======."
				+ url);
		// The bridge is registered before loadUrl so the page can call a_androidInterFace from its
		// first load.
		webView.addJavascriptInterface(new JavaScriptInterFace(activity, webView), "a_androidInterFace");
		webView.loadUrl(url);
		closeButton.setOnClickListener(new LoginButtonListener(this));
	}

	/**
	 * Decodes the asset to a bitmap, takes its nine-patch chunk and wraps both in a
	 * NinePatchDrawable with empty padding. Returns null when the asset cannot be opened.
	 */
	public static Drawable loadNinePatch(Context context, String path) {
		Bitmap bitmap;
		NinePatchDrawable mapDrawable = null;
		AssetManager mAssetManager = context.getAssets();
		try {
			InputStream istr = mAssetManager.open(path);
			bitmap = BitmapFactory.decodeStream(istr);
			byte[] chunk = bitmap.getNinePatchChunk();
			NinePatch.isNinePatchChunk(chunk);
			mapDrawable = new NinePatchDrawable(bitmap, chunk, new Rect(),
					null);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mapDrawable;
	}

	/**
	 * Builds a plain drawable from an asset stream and closes the stream. Returns null when the
	 * asset cannot be opened.
	 */
	public static Drawable loadDrawable(Context context, String path) {
		Drawable drawable = null;
		AssetManager mAssetManager = context.getAssets();
		try {
			InputStream istr = mAssetManager.open(path);
			drawable = Drawable.createFromStream(istr, null);
			istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return drawable;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the flag here covers exits that skip finishWithResult and the back key.
		setLoggingIn(false);
		OGSdkPub.writeFileLog(1, "www  [OGSdkUCenter].verifyThird()..url =======." + " "
				+ "onDESTORY");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean bResult = true;
		// Key code 4 is KEYCODE_BACK. Back first walks the web history. When there is no history,
		// only the first press (repeat count 0) exits, with result 0 (RESULT_CANCELED) and an
		// empty "result". Every other key goes to the superclass.
		if ((webView != null) && (webView.canGoBack()) && (keyCode == 4)) {
			webView.goBack();
		} else {
			OGSdkPub.writeFileLog(1, "www  [OGSdkUCenter].verifyThird()..url =======."
					+ event.getRepeatCount());
			if ((keyCode == 4) && (event.getRepeatCount() == 0)) {
				Intent data = new Intent();
				data.putExtra("result", "");
				activity.setResult(0, data);
				setLoggingIn(false);
				activity.finish();
			} else {
				bResult = super.onKeyDown(keyCode, event);
			}
		}
		return bResult;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		return true;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		OGSdkPub.writeFileLog(1, "www  [OGSdkUCenter].verifyThird()..url =======." + " "
				+ "onrestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		OGSdkPub.writeFileLog(1, "www  [OGSdkUCenter].verifyThird()..url =======." + " "
				+ "onresume");
	}

	@Override
	public void onStart() {
		super.onStart();
		OGSdkPub.writeFileLog(1, "www  [OGSdkUCenter].verifyThird()..url =======." + " "
				+ "onstart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		OGSdkPub.writeFileLog(1, "www  [OGSdkUCenter].verifyThird()..url =======." + " "
				+ "onstop");
	}

	/**
	 * Static getters let helper classes built with this activity reach its private views.
	 */
	public static ImageView getCloseButton(LoginActivity loginActivity) {
		return loginActivity.closeButton;
	}

	public static RelativeLayout getWebContainer(
			LoginActivity loginActivity) {
		return loginActivity.webContainer;
	}

	public static WebView getWebView(LoginActivity loginActivity) {
		return loginActivity.webView;
	}

}
