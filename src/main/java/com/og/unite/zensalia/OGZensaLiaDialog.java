/*
 * Runs a landscape WebView hall inside a dialog that lists games from a server, downloads their
 * APKs and icons, and lets the page drive installs and launches through a JavaScript bridge.
 * showContent or checkPluginStateById first read the server base URL from the bundled pro asset.
 * Background loaders fill appData and msgData, and initHtmlViewApps and initHtmlViewMsg then merge
 * local install and download state into them and push the results to the page. Page calls arrive
 * on JSInterface and are posted to the WebView's thread as tasks. Download workers report back
 * through the DownloadListener callbacks, which hop to mhandler before touching the UI.
 */
package com.og.unite.zensalia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zensaLia.DataLoadThread;
import zensaLia.DialogDismissListener;
import zensaLia.DialogChromeClient;
import zensaLia.IconRefreshWebViewClient;
import zensaLia.FileSizeTask;
import zensaLia.NetworkStorageUtil;
import zensaLia.HttpHelper;
import zensaLia.DownloadInfo;
import zensaLia.DownloadListener;
import zensaLia.InstallReceiver;
import zensaLia.DownloadStartRunnable;
import zensaLia.DismissClickListener;
import zensaLia.SaveDefaultClickListener;
import zensaLia.DownloadClickListener;
import zensaLia.ErrorMessageRunnable;
import zensaLia.InstallAppsRunnable;
import zensaLia.WaitHtmlLoadedIconTask;
import zensaLia.FreshProgressRunnable;
import zensaLia.DialogMessageHandler;
import zensaLia.DownloadServiceConnection;
import zensaLia.WaitHtmlLoadedNoteTask;
import zensaLia.VersionCheckThread;
import zensaLia.StartDownloadTask;
import zensaLia.ResumeDownloadTask;
import zensaLia.PauseDownloadTask;
import zensaLia.InstallApkTask;
import zensaLia.LaunchAppTask;
import zensaLia.UpdatePromptTask;
import zensaLia.ShowWxDialogTask;
import zensaLia.DownloadCheckTask;

import com.og.unite.common.OGSdkLogActivity;
import com.og.unite.common.OGSdkPub;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The DownloadListener callbacks branch on DownloadInfo.state. State 2 carries the icon downloads
 * queued in initHtmlViewApps, whose finish sets the icon path. State 1 is the branch that marks a
 * game finished and starts an install.
 */
public class OGZensaLiaDialog extends Dialog implements DownloadListener {

	/**
	 * Holds the single live dialog. The constructor sets it and dismiss clears it, so the next
	 * getInstance call builds a fresh dialog with a new WebView.
	 */
	public static OGZensaLiaDialog mSelf;
	public Activity mContext;

	public ProgressDialog progressDialog;
	public WebView mWebView;
	/**
	 * Registered in show and unregistered in dismiss, so it only hears installs while the hall is
	 * open.
	 */
	private BroadcastReceiver appInstallReceiver = new InstallReceiver(this);
	
	/**
	 * The four URLs stay null until loadServerUrls finds a non-empty base URL. The other three are
	 * always derived from BASE_URL together.
	 */
	public static String BASE_URL = null;
	public static String SWITCH_URL = null;
	public static String NOTICE_URL = null;
	public static String GAMES_URL = null;

	private static final String INI_FILE = "res/drawable/pro";
	/**
	 * initHtmlViewMsg places this between notice messages when it joins them into one string for
	 * the page.
	 */
	public static final String DEFAULT_SPLIT_SIGN = "|||";	//判断起始标志，便于在html处理消息数据
	
	/**
	 * Of these codes, only MSG_LOAD_START_LAOD_HTML is sent from this class, at the end of
	 * initHtmlViewApps.
	 */
	public final static int MSG_DIALOG_CAN_SHOW = 1;	//大厅页面是否已经加载完成，即是否可以显示了
	public final static int MSG_LOAD_APP_DATA_FINISH = 2;	//appdata数据加载完成
	public final static int MSG_LOAD_START_LAOD_HTML = 3;	//开始加载游戏页面html
	public final static int MSG_LOAD_MSG_DATA_FINISH = 4;	//msgdata数据加载完成
	
	/**
	 * Computed once when the class loads. APKs, icons, and the .tmp and .tsk files of unfinished
	 * downloads are all kept directly under it.
	 */
	public final static String DOWN_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/OGGames/";
	public OGDownloadService mService;
	/**
	 * Download callbacks run on worker threads and post their UI work here instead of touching
	 * views directly.
	 */
	public Handler mhandler = new DialogMessageHandler(this);
	
	/**
	 * These stay null until loaded. checkAppState and initHtmlViewApps test for null, while
	 * getGameInfoByPkgName and getAppJson catch the exception instead.
	 */
	public ResultData appData, msgData;
	private boolean isTest = true;		//是否测试模式
	
	/**
	 * Static so a second dialog instance cannot reopen the hall while one is showing. showContent
	 * sets it and dismiss resets it.
	 */
	private static boolean isOpened = false;	//游戏大厅是否已经打开
	/**
	 * While this is false, initHtmlViewMsg keeps retrying on a timer instead of calling into the
	 * page.
	 */
	public boolean isHtmlLoaded = false;		//大厅的html是否已经加载完成，用于问页面传递参数
	private String gameId = null;		//游戏的ID
	public OGPluginCheckCallBack checkStateListener;
	public OGPluginLoadingCallBack loadStateListener;

	/**
	 * Bound in showContent only when the download service is already running, and unbound in
	 * dismiss. An unbind without a prior bind throws there and is caught.
	 */
	public ServiceConnection mConnection = new DownloadServiceConnection(this);
	
	/**
	 * mSelf is assigned before createDialog runs, so listeners built during window setup can
	 * already reach the instance. The spinner dialog is made here but only shown by showContent.
	 */
	public OGZensaLiaDialog(Activity context) {
		super(context);
		this.mContext = context;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSelf = this;	//单例
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("正在加载...");
		createDialog(context);
	}
	
	/**
	 * Once an instance exists, the context argument is ignored until dismiss clears mSelf.
	 */
	public static OGZensaLiaDialog getInstance(Activity context){
		if (null == mSelf) {
			LogUtil.d("ZensaLia", " ---init---");
			mSelf = new OGZensaLiaDialog(context);
		}
		return mSelf;
	}
	
	private void onResume(){
	}

	/**
	 * 创建确认对话框
	 * @param pkgName	游戏包名
	 * @param msgs	对话框信息
	 * @param state	下载对话框显示方式 1：下载完成后的确认提示 2：下载前的确认提示
	 * @param isTest 是否测试模式
	 */
	public final void showConfirmDialog(String pkgName, String[] msgs, int state, boolean isTest){
		// msgs must hold at least three entries: the message, the confirm label and the cancel
		// label. The dialog is 60% of the display in each direction. For example, a 1280x720
		// display gives 768x432, buttons of 192x86, the text at top 108 and buttons at top 288. In
		// state 2 the cancel button sits 96 from the left and the confirm button 480 from the
		// left.
		final String gamePkgName = pkgName;
		final boolean isTestConfirm = isTest;
		//创建通用对话框
		String msg = msgs[0];
		String confirmMsg = msgs[1];
		String cancelMsg = msgs[2];
		final Dialog confirmDialog = new Dialog(mContext);
		
		Display display = getWindow().getWindowManager()
				.getDefaultDisplay();
		double r = 0.8;	//dialog显示比例
		int dialog_width = (int) (display.getWidth() * r * 0.75);
		int dialog_height = (int) (display.getHeight() * r * 0.75);
		
		confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window win = confirmDialog.getWindow();
		win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//区域外透明
		
		 RelativeLayout dialog_layout = new RelativeLayout(mContext);
		 dialog_layout.setBackgroundDrawable(OGSdkLogActivity.loadDrawable(mContext,
		 "drawable/plugin_dialog_bg.png"));
		 
		 RelativeLayout.LayoutParams dialogRl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		 
		 TextView tv_msg = new TextView(mContext);
		 tv_msg.setTextSize(15);
		 tv_msg.setTextColor(Color.WHITE);
		 
		 dialog_layout.addView(tv_msg, dialogRl);
		 
		 // These margins are set after addView, but the view keeps this same params object, so
		 // they still apply when layout runs.
		 dialogRl.topMargin = dialog_height / 4;
		 dialogRl.leftMargin = 50;
		 dialogRl.rightMargin = 50;
		 
		// Any other state shows only the message text with no buttons.
		switch (state) {
		case 1: // 完成之后的确认
			
			tv_msg.setGravity(Gravity.CENTER);
			tv_msg.setText(msg);

			RelativeLayout.LayoutParams confirmBtnParams = new RelativeLayout.LayoutParams(
					dialog_width / 4, dialog_height / 5); // 确定按钮
			confirmBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			confirmBtnParams.topMargin = dialog_height / 3 * 2;
			Button confirmBtn = new Button(mContext);
			confirmBtn.setBackgroundDrawable(OGSdkLogActivity.loadDrawable(
					mContext, "drawable/plugin_confirm_btn_bg.png"));
			confirmBtn.setText(confirmMsg);
			dialog_layout.addView(confirmBtn, confirmBtnParams);

			confirmBtn.setOnClickListener(new DismissClickListener(this, confirmDialog));

			break;
		case 2: // 完成之前的确认
			tv_msg.setGravity(Gravity.LEFT);
			tv_msg.setText(msg);

			RelativeLayout.LayoutParams cancelBtnParams = new RelativeLayout.LayoutParams(
					dialog_width / 4, dialog_height / 5); // 取消按钮
			cancelBtnParams.leftMargin = dialog_width / 8;
			cancelBtnParams.topMargin = dialog_height / 3 * 2;
			Button cancelBtn = new Button(mContext);
			cancelBtn.setBackgroundDrawable(OGSdkLogActivity.loadDrawable(
					mContext, "drawable/plugin_cancel_btn_bg.png"));
			cancelBtn.setText(cancelMsg);
			dialog_layout.addView(cancelBtn, cancelBtnParams);

			RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams(
					dialog_width / 4, dialog_height / 5); // 确定按钮
			confirmParams.leftMargin = dialog_width / 8 * 5;
			confirmParams.topMargin = dialog_height / 3 * 2;
			Button detailMsgBtn = new Button(mContext);
			detailMsgBtn.setBackgroundDrawable(OGSdkLogActivity.loadDrawable(mContext,
					"drawable/plugin_confirm_btn_bg.png"));
			detailMsgBtn.setText(confirmMsg);
			dialog_layout.addView(detailMsgBtn, confirmParams);

			// Cancel goes to SaveDefaultClickListener and confirm starts the download through
			// DownloadClickListener. Both receive the game package and the test flag captured
			// above.
			cancelBtn.setOnClickListener(new SaveDefaultClickListener(this, confirmDialog, isTestConfirm, gamePkgName));

			detailMsgBtn.setOnClickListener(new DownloadClickListener(this, gamePkgName, isTestConfirm, confirmDialog));
			
			break;
		default:
			break;
		}
		// Passing explicit pixel sizes fixes the content at the computed dialog size rather than
		// letting it wrap.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //设置dialog大小
		params.width = dialog_width;
		params.height = dialog_height;
		confirmDialog.setContentView(dialog_layout, params);
		
		WindowManager.LayoutParams lp = win.getAttributes();
		win.setGravity(Gravity.CENTER);
		lp.dimAmount = 0.0f; // 周围背景透明
		win.setAttributes(lp);
		confirmDialog.show();
	}

	/**
	 * Gravity LEFT|TOP makes lp.x and lp.y offsets from the screen's top-left corner. The window
	 * itself is always 200x200 pixels with a translucent background.
	 */
	public final void showWxDialogInAct(int width, int height, int leftTopX, int leftTopY){
		Dialog wxDialog = new Dialog(mContext);
		wxDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		TextView tv = new TextView(mContext);
		tv.setText("test");
		wxDialog.setContentView(tv);
		
		Window w = wxDialog.getWindow();

		w.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.argb(120, 35, 255, 255)));
		w.setGravity(Gravity.LEFT | Gravity.TOP);
		
		int[] location = {0, 0};
		mWebView.getLocationOnScreen(location);
		Rect frame = new Rect();
		mWebView.getWindowVisibleDisplayFrame(frame);
		
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.dimAmount = 0.0f;	//周围背景透明
		lp.x = leftTopX;
		lp.y = leftTopY;
		lp.width = 200;
		lp.height = 200;
		w.setAttributes(lp);
		
		wxDialog.show();
	}
	
	/**
	 * 创建webview窗口
	 * 
	 * @param context
	 */
	public void createDialog(Activity context) {
		// Display sizes are read before the orientation request takes effect, so all sizes below
		// come from the metrics at this moment. For example, a display 1280 wide gives a close
		// button 64 wide, an inset of 21 for the background, and a window of 1100x619 on a
		// 1280x720 display.
		Window win = getWindow();
		win.setBackgroundDrawable(new ColorDrawable(0));

		Display d = win.getWindowManager().getDefaultDisplay();
		if (mContext.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
			mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);	//设置为横屏
		}
		
		RelativeLayout dialog_layout = new RelativeLayout(context); // 布局

		RelativeLayout.LayoutParams dialogRl = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		// 窗口容器 绘制两部分布局
		Drawable bg = OGSdkLogActivity.loadNinePatch(mContext, "drawable/plugin_dialog_all_bg.9.png");
		
		RelativeLayout layout = new RelativeLayout(context);
		if (bg != null) {
			layout.setBackgroundDrawable(bg);
		}
		
		// dialogRl gets its margins after being attached, which insets the background from the
		// top-right corner while the close button stays in that corner and overlaps it.
		dialog_layout.addView(layout, dialogRl);
		
		// 关闭按钮
		int close_w = d.getWidth() / 20;
		dialogRl.topMargin = close_w  / 3;	//如果按钮图片没在边角，则调整这两个值
		dialogRl.rightMargin = close_w  / 3;
		mWebView = new WebView(context); // 内容
		RelativeLayout.LayoutParams parent = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		parent.setMargins(2, 2, 2, 2);

		layout.addView(mWebView, parent);
		
		View exit_view = new View(mContext);
		exit_view.setBackgroundDrawable(OGSdkLogActivity.loadDrawable(mContext, "drawable/plugin_close.png"));
		RelativeLayout.LayoutParams exit_params = new RelativeLayout.LayoutParams(close_w, close_w); // 关闭按钮
		exit_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		dialog_layout.addView(exit_view, exit_params);

		// The close button runs the full dismiss path, so it also unbinds the service and clears
		// the singleton.
		exit_view.setOnClickListener(new DialogDismissListener(this));

		// 其它配置
		mWebView.getSettings().setJavaScriptEnabled(true); // 启用js

		mWebView.setWebChromeClient(new DialogChromeClient(this));
		mWebView.setWebViewClient(new IconRefreshWebViewClient(this));
		
		JSInterface jsInterface = new JSInterface(this);
		// The page reaches every JSInterface method marked @JavascriptInterface through this name.
		// JavaScript must already be enabled, which happens above.
		mWebView.addJavascriptInterface(jsInterface, "function");

		setContentView(dialog_layout);
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams lp = win.getAttributes();
		win.setGravity(Gravity.CENTER);
		// 窗口设置
		lp.height = (int) (d.getHeight() * 0.86);
		lp.width = (int) (d.getWidth() * 0.86);
		lp.dimAmount = 0.0f; // 周围背景透明
		win.setAttributes(lp);
	}

	/**
	 * 检查app状态，供html刷新
	 * @param appId	app的包名
	 */
	public void checkAppState(String appId) {
		// Only the first case-insensitive package match is updated. The page is told to refresh
		// only when the app is now installed.
		if (appData != null && appData.getData() != null) {
			AppData gData = appData.getData();
			List<GameInfo> gameList = gData.getGames();
			for (GameInfo app : gameList) {		//检查app状态
				if (appId.equalsIgnoreCase(app.game_package)) {
					app.isInstall = NetworkStorageUtil.isAppInstalled(mContext, app.game_package);
					if (app.isInstall) {
						this.mWebView.loadUrl("javascript:window.freshAppState('" + app.game_package + "')");
					}
					break;
				}
			}
		}
	}

	/**
	 * resolveClass runs for each class named in the stream. The pattern strips array markers, so
	 * "[Ljava.lang.String;" is checked as "java.lang.String". Primitive array names such as "[I"
	 * reduce to one character and pass. Any other class outside DownloadInfo, java.lang and
	 * java.util throws InvalidClassException, which initHtmlViewApps catches and treats as an
	 * unreadable task.
	 */
	static ObjectInputStream openTaskStream(String path) throws IOException {
		return new ObjectInputStream(new FileInputStream(path)) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				String name = desc.getName().replaceFirst("^\\[+L?", "").replace(";", "");
				if (name.length() > 1 && !name.equals(DownloadInfo.class.getName())
						&& !name.startsWith("java.lang.") && !name.startsWith("java.util.")) {
					throw new InvalidClassException(desc.getName(), "unexpected class in task file");
				}
				return super.resolveClass(desc);
			}
		};
	}

	public void checkDownloadPath(){
		// mkdirs also creates any missing parent folders.
		File f = new File(DOWN_PATH);
		if (!f.exists()) {
			f.mkdirs();
		}
	}
	
	/**
	 * 检查联网状态
	 * @param gameId	要检查的app的包名
	 */
	public void checkNetStates(final String gameId) {
		// Posting to the WebView runs the check on the UI thread no matter which thread calls
		// this.
		this.mWebView.post(new DownloadStartRunnable(this, gameId));
	}
	
	/**
	 * 根据GameID来检查更新
	 * @param id
	 */
	public void checkPluginStateById(String id, OGPluginCheckCallBack l) {
		// Only the first listener passed in is ever kept. A null id or an exception returns
		// without any callback. Only a missing server URL reports onCheck(false), and a successful
		// load hands off to VersionCheckThread.
		if (null == checkStateListener){
			checkStateListener = l;
		}
		
		try {
			boolean ret = loadServerUrls();

			if (ret){
				if (null != id){
					gameId = id;
				} else {
					LogUtil.d("ZensaLia", "Game_id cant't be null");
					return;
				}
			} else {
				LogUtil.d("ZensaLia", "cant't load pro");
				if (checkStateListener != null){
					checkStateListener.onCheck(false);
				}
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.d("ZensaLia", "cant't load pro");
			return;
		}
		
		VersionCheckThread thread = new VersionCheckThread(this);
		thread.start();
	}

	/**
	 * 从pro配置读取大厅服务器地址
	 */
	private boolean loadServerUrls() throws Exception {
		// The first character of the pro asset is a flag: "0" means plain JSON follows, and
		// anything else means the rest is decrypted with OGSdkPub's default key first. Only the
		// first "modle" entry named zensaliaUrl is used. If its value is empty, the method returns
		// false without checking later entries, and a missing key throws JSONException to the
		// caller.
		InputStream is = mContext.getAssets().open("pro");
		String values = OGSdkPub.readStream(is);

		boolean ret = false;
		if (values != null) {
			// 首字符不为"0"时其余内容需要解密
			if (values.substring(0, 1).compareTo("0") != 0) {
				values = OGSdkPub.decryptWithDefaultKey(values.substring(1));
			} else {
				values = values.substring(1);
			}
			JSONObject json = new JSONObject(values);
			
			JSONArray jArray = json.getJSONArray("modle");
			if (jArray.length() > 0) {
				for (int i = 0; i < jArray.length(); i++) {
					if (jArray.getJSONObject(i).getString("name").equals("zensaliaUrl")) {
						BASE_URL = jArray.getJSONObject(i).getString("zensaliaUrl");
						if (BASE_URL != null && !BASE_URL.equals("")) {
							LogUtil.d("ZensaLia", "BASE_URL = " + BASE_URL);
							SWITCH_URL = BASE_URL + "switch";
							NOTICE_URL = BASE_URL + "note";
							GAMES_URL = BASE_URL + "content";
							ret = true;
						}
						
						break;
					}
				}
			}
		}
		
		return ret;
	}

	/**
	 * 获取hallPlugin数据
	 */
	public void getAllPlugInData() {
		// Returns at once. The loading runs on DataLoadThread.
		Thread thread = new DataLoadThread(this);
		thread.start();
	}

	/**
	 *  根据包名获取游戏信息
	 *  @params String pkgName 游戏包名
	 *  @return GameInfo game  游戏对象
	 */
	public GameInfo getGameInfoByPkgName(String pkgName) {
		// No break is taken, so with duplicate packages the last case-insensitive match wins,
		// unlike checkAppState. A null appData or a null pkgName ends in a caught exception and a
		// null result.
		GameInfo res = null;
		try {
			List<GameInfo> games = appData.getData().games;
			for (GameInfo game : games) {
				if (pkgName.equalsIgnoreCase(game.getGame_package())) {
					res = game;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 获取网络连接参数
	 * @return 参数列表
	 */
	public Map getParams() {
		// Every request sends the current time in milliseconds and a hash of the id, channel,
		// package, version, that time and a fixed suffix in this order. So the token changes on
		// every call. If UTF-8 encoding fails, game_token is put as null.
		Map params = new HashMap();
		
		String runningChannel = NetworkStorageUtil.getMetaData(mContext, "THRAN_APPCHANNEL");		//获取运营渠道号
		String packageName = NetworkStorageUtil.getPackageName(mContext);			//获取包名
		String runningVersion = NetworkStorageUtil.getVersionName(mContext);			//获取版本号
		String currentTime = System.currentTimeMillis() + "";
		String token = null;
		String tokenSource = gameId + runningChannel + packageName + runningVersion + currentTime + "TOKEN_SALT_PLACEHOLDER";
		try {
			token = NetworkStorageUtil.hash(tokenSource.getBytes("UTF-8"));		//令牌
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		params.put("game_id", gameId);
		params.put("game_channel", runningChannel);
		params.put("game_package", packageName);
		params.put("game_version", runningVersion);
		params.put("game_time", currentTime);
		params.put("game_token", token);
		params.put("headers", "Accept-Encoding,gzip");	//设置支持GZIP
		
		return params;
	}

	/**
	 * 初始化html swf应用
	 */
	public void initHtmlViewApps() {
		// Runs after appData is loaded. For each game it merges install, version, finished-APK and
		// paused-download state from the device, queues an icon download and a size lookup, then
		// asks mhandler to load the page. With no games it closes the hall and reports
		// onLoad(false).
		boolean haveData = false;

		if (appData != null) {
			AppData gData = appData.getData();
			if (gData != null) {
				List<GameInfo> gameList = gData.games;
				if (gameList != null && gameList.size() > 0) {
					haveData = true;
				}
			}
		}

		// 创建下载文件夹
		checkDownloadPath();

		if (haveData) {
			List<GameInfo> gameList = appData.getData().games;
			for (GameInfo app : gameList) { // 检查app状态
				boolean isInstalled = NetworkStorageUtil.isAppInstalled(mContext, app.game_package);
				app.isInstall = isInstalled;
				if (isInstalled) { // 已安装
					app.isLastVersion = NetworkStorageUtil.isLastVersion(mContext, app.game_package, app.game_version); // 已安装，检查是否最新版本
				}

				// Takes the text after the last slash, so ".../game.apk" gives "game.apk". A URL
				// without a slash yields the whole string, because lastIndexOf returns -1.
				String fileName = app.game_url.substring(app.game_url.lastIndexOf("/") + 1, app.game_url.length());

				app.setSavePath(DOWN_PATH); // 初始化最新数据的保存路径及保存名
				// A save name is only set for names ending in apk. Other entries keep whatever
				// save name they had.
				if (!HttpHelper.isEmpty(fileName) && fileName.toLowerCase().endsWith("apk")){
					app.setSaveName(fileName);

					File f_apk = new File(DOWN_PATH + fileName);
					if (f_apk.exists()) { // 文件存在
						try {
							String[] info = NetworkStorageUtil.getApkInfo(DOWN_PATH + fileName, mContext);
							if (info != null) {
								// A file on disk counts as downloaded only when both its package
								// name and version name match the server entry. Otherwise it is
								// left for a fresh download.
								if (info[0].equalsIgnoreCase(app.game_package) && info[1].equalsIgnoreCase(app.game_version)) { // 已下载
									app.isFinish = true;
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				File tmp_file = new File(DOWN_PATH + fileName + ".tmp");
				File task_file = new File(DOWN_PATH + fileName + ".tsk");
				// An unfinished download needs both the .tmp data file and the .tsk task file. The
				// task file is read only when no running service already tracks this package, so
				// live progress is not overwritten.
				if (tmp_file.exists() && task_file.exists()) {
					app.isStartDownload = true;
					if (mService == null || (mService != null && !mService.hasTask(app.game_package))) {
						ObjectInputStream ois = null;
						DownloadInfo f;
						try {
							ois = openTaskStream(DOWN_PATH + fileName + ".tsk");
							f = (DownloadInfo) ois.readObject();
							app.isPause = true;
							app.progress = f.getProgress();
						} catch (Exception e) {
							e.printStackTrace();
							app.isStartDownload = false;
							app.isPause = false;
							app.progress = "0";
						} finally {
							try {
								ois.close();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}

				String iconName = app.game_ico.substring(app.game_ico.lastIndexOf("/") + 1, app.game_ico.length());
				// The dialog is the listener for this icon download, so its finish comes back
				// through onFinish under state 2.
				DownloadInfo downloadInfo = new DownloadInfo(2, app.game_package, 2, app.game_ico, DOWN_PATH + iconName, mSelf);
				DownloadInfo.executor.execute(downloadInfo);	//小图标下载不需要其余设置

				FileSizeTask task = new FileSizeTask(this, app.game_package, app.game_url);
				task.execute();
			}

			// The page load is requested only after every game has been updated and its background
			// work queued.
			if (mhandler != null) {
				mhandler.sendEmptyMessage(MSG_LOAD_START_LAOD_HTML);
			}
			
			if (null != loadStateListener){
				loadStateListener.onLoad(true);
			}
		} else {
			// dismiss also clears the singleton and isOpened, so a later showContent starts over.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			
			if (mSelf != null){
				mSelf.dismiss();
			}
			
			if (null != loadStateListener){
				loadStateListener.onLoad(false);
			}
		}
	}

	/**
	 * 初始化html消息数据
	 */
	public void initHtmlViewMsg() {
		boolean haveMsg = false;
		if (msgData != null) {
			AppData gData = msgData.getData();
			if (gData != null) {
				List<MsgInfo> msgList = gData.msgs;
				if (msgList != null && msgList.size() > 0) {
					haveMsg = true;
				}
			}
		}

		// Messages are joined with DEFAULT_SPLIT_SIGN and the trailing separator is cut off, so
		// ["a","b"] becomes "a|||b".
		if (haveMsg) {
			StringBuilder eStr = new StringBuilder("");
			List<MsgInfo> msgList = msgData.getData().msgs;
			for (MsgInfo msg : msgList) {
				eStr.append(msg.msg);
				eStr.append(DEFAULT_SPLIT_SIGN);
			}
			String noteMsg = eStr.toString().substring(0, eStr.toString().lastIndexOf(DEFAULT_SPLIT_SIGN));
			// 转义后再放入js字符串
			noteMsg = noteMsg.replace("\\", "\\\\").replace("'", "\\'");
			
			if (isHtmlLoaded) {	//html已经加载完成，直接调用html函数
				mWebView.loadUrl("javascript:window.setNoteMsg('" + noteMsg + "')");
			} else {
				if (mhandler != null) {
					Timer timer = new Timer();
					// Polls after 100 ms and then every 500 ms. The task receives the timer itself
					// so it can stop it.
					timer.schedule(new WaitHtmlLoadedNoteTask(this, timer, noteMsg), 100, 500);
				}
			}
		}
	}

	public void installApps(String pkgName) {
		String filePath = "";
		String fileName = "";
		// Expects pkgName to match a loaded game, and relies on the save path and name set in
		// initHtmlViewApps. If the APK is not on disk, nothing happens.
		GameInfo gInfo = getGameInfoByPkgName(pkgName);
		filePath = gInfo.getSavePath();
		fileName = gInfo.getSaveName();

		File f = new File(filePath, fileName);
		if (f.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(f),
					"application/vnd.android.package-archive");
			mContext.startActivity(intent);
		}
	}

	// 下载监听
	@Override
	public void onError(DownloadInfo downloadInfo, String msg) {
		// Only state 1 errors reach the UI, through mhandler. State 2 errors are ignored.
		if (downloadInfo.state == 1) {
			mhandler.post(new ErrorMessageRunnable(this, downloadInfo));
		} else if (downloadInfo.state == 2) {
		}
	}

	@Override
	public void onFinish(DownloadInfo downloadInfo) {
		GameInfo app = getGameInfoByPkgName(downloadInfo.packageName);

		if (downloadInfo.state == 1) {
			if (app != null) {
				app.isFinish = true;
			}
			mhandler.post(new InstallAppsRunnable(this, downloadInfo));
		} else if (downloadInfo.state == 2) {
			if (downloadInfo.isCanceled()) {
				return;
			}
			String loalIcoPath = "file://" + downloadInfo.getFilePath();
			app.setIconLocalPath(loalIcoPath);

			Timer timer = new Timer();
			timer.schedule(new WaitHtmlLoadedIconTask(this, timer, downloadInfo, loalIcoPath), 100, 100);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isReturnOver = false;
		
        // Back first walks the WebView history. It only falls through to the dialog's own
        // handling, which closes it, when there is no page to go back to.
        if (mWebView != null && mWebView.canGoBack()) {  
            mWebView.goBack();
            
            isReturnOver = true;
        } else {
        	isReturnOver = super.onKeyDown(keyCode, event);	
        }
    	
		return isReturnOver;
	}

	// 下载监听
	@Override
	public void onProgress(DownloadInfo downloadInfo) {
		// Only state 1 progress is forwarded, always through mhandler.
		if (downloadInfo.state == 1) {
			mhandler.post(new FreshProgressRunnable(this, downloadInfo));
		}
	}

	@Override
	public void show(){
		try {
			if (null != mContext) {
				super.show();
				// Package-added broadcasts carry a package: data URI, so the filter needs this
				// scheme to match them. Any failure, including in super.show, is caught and
				// printed.
				IntentFilter appInstallIntentFilter = new IntentFilter();
				appInstallIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
				appInstallIntentFilter.addDataScheme("package");
				mContext.registerReceiver(appInstallReceiver, appInstallIntentFilter);// 注册程序安装Receiver
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void dismiss(){
		// Each cleanup step has its own try, so a failed unbind still lets the receiver be
		// unregistered.
		super.dismiss();
		try {
			mContext.unbindService(mConnection);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			mContext.unregisterReceiver(appInstallReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		mSelf = null;	//单例
		isOpened = false;
		LogUtil.d("ZensaLia", "---dismiss---");
	}
	
	public void showContent(String id, OGPluginLoadingCallBack l) {
		// gameId is updated even when the hall is already open. Everything else runs only on the
		// first call until dismiss.
		gameId = id;
		if (!isOpened) {
			isOpened = true;
			loadStateListener = l;
			
			if (progressDialog != null) {
				progressDialog.show();
			}
			// The URLs may already be set by checkPluginStateById, and the pro asset is read again
			// only when they are not.
			if (BASE_URL == null) {
				try {
					loadServerUrls();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			getAllPlugInData();

			try {
				// The service is bound only if it is already running. Otherwise mService stays
				// null, and initHtmlViewApps then reads every task file from disk.
				if (OGDownloadService.running){
					Intent intent = new Intent(mContext, OGDownloadService.class);
					mContext.bindService(intent, mConnection,
				            Context.BIND_AUTO_CREATE); // 连接Service
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Bridge methods are called on a WebView background thread. So those that touch views or start
	 * work post a task to mWebView and return at once.
	 */
	public static class JSInterface {
		final OGZensaLiaDialog dialog;
		private Random random;
		
		public JSInterface(OGZensaLiaDialog dialog){
			this.dialog = dialog;
			this.random = new Random();
		}

		public static OGZensaLiaDialog getDialog(JSInterface jsInterface) {
			return jsInterface.dialog;
		}
		
		@JavascriptInterface
		public void ShowWxDialog(int width, int height, int leftTopX, int leftTopY){
			dialog.mWebView.post(new ShowWxDialogTask(this, width, height, leftTopX, leftTopY));
		}
		
		@JavascriptInterface
		public void startAppByName(String gameId) {
			dialog.mWebView.post(new LaunchAppTask(this, gameId));
		}
		
		@JavascriptInterface
		public String getAppJson(int index) {
			try {
				GameInfo game = (GameInfo)dialog.appData.getData().getGames().get(index);
				JSONObject app = new JSONObject();
				app.put("game_name", game.game_name);
				app.put("isInstall", game.isInstall);
				app.put("isLastVersion", game.isLastVersion);
				app.put("isFinish", game.isFinish);
				app.put("isStartDownload", game.isStartDownload);
				app.put("isPause", game.isPause);
				app.put("progress", game.progress);
				app.put("iconLocalPath", game.iconLocalPath);
				app.put("game_package", game.game_package);
				app.put("game_tag", game.game_tag);
				try{
					if (game.getGame_range() != null){
						String[] grs = game.getGame_range().split("-");
						int mi = Integer.valueOf(grs[0]);
						int ma = Integer.valueOf(grs[1]);
						int pn = random.nextInt(ma - mi + 1) + mi + getNum();
						app.put("game_range", pn + "");
					}
				} catch (NumberFormatException ne){
					ne.printStackTrace();
					app.put("game_range", getNum() + "");
				}
				
				return app.toString();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		
		/**
		 * "hh" is the 12-hour clock, so h runs from 1 to 12. At h=12, hx minus the offset is -0.5
		 * and the result is 4000-3000=1000. At h=1 the sine is -0.5, giving 2500.
		 */
		public int getNum(){
			SimpleDateFormat sdf = new SimpleDateFormat("hh");
			String hstr = sdf.format(new Date(System.currentTimeMillis()));		//当前时间
			
			int h = Integer.valueOf(hstr);
			double hx = h / (12.0 * 2.75);
			
			// 按当前小时在1000到7000之间取值
			return (int)(4000 + 3000 * Math.sin(Math.PI * (hx - 0.8636363636363636)));
	 	}
		
		@JavascriptInterface
		public void download(String gameId) {
			dialog.mWebView.post(new StartDownloadTask(this, gameId));
		}
		
		@JavascriptInterface
		public void installApp(final String gameId) {
			dialog.mWebView.post(new InstallApkTask(this, gameId));
		}
		
		@JavascriptInterface
		public String freshProgress() {
			return null;
		}
		
		@JavascriptInterface
		public void pause(String gameId) {
			dialog.mWebView.post(new PauseDownloadTask(this, gameId));
		}
		
		@JavascriptInterface
		public void resume(String gameId) {
			dialog.mWebView.post(new ResumeDownloadTask(this, gameId));
		}
		
		@JavascriptInterface
		public void isUpdate(String gamesListStr) {
			dialog.mWebView.post(new UpdatePromptTask(this, gamesListStr));
		}
		
		@JavascriptInterface
		public void checkNetState(String gameId) {
			dialog.mWebView.post(new DownloadCheckTask(this, gameId));
		}
		
		@JavascriptInterface
		public void openUrls(String url) {
			// The page-supplied URL goes straight to an ACTION_VIEW intent. If no installed app
			// handles its scheme, startActivity throws ActivityNotFoundException back into the
			// bridge call.
			Intent intent = new Intent();        
		    intent.setAction("android.intent.action.VIEW");    
		    Uri content_url = Uri.parse(url);   
		    intent.setData(content_url);  
		    dialog.mContext.startActivity(intent);
		}
	}
}
