/*
 * When connection logging is enabled, lays an on-screen log viewer over this activity's own
 * content. On the first successful onStart it adds a full-size RelativeLayout to the window's
 * content FrameLayout. Into that layout it builds a hidden button panel, a hidden scrolling text
 * view and a toggle image that can be dragged. Text comes from three static StringBuffer channels
 * filled through writeLog1, writeLog2 and writeLog3; these are shared by every instance and
 * survive after any one activity ends. The click and touch listener classes are given this
 * activity and reach its views and drag state through the public getters and setters.
 */
package com.og.unite.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import dravovan.LogDragTouchListener;
import dravovan.LogFirstClickListener;
import dravovan.LogSecondClickListener;
import dravovan.LogThirdClickListener;
import dravovan.LogResetClickListener;

/** 
* @ClassName: OGSdkLogActivity 
* @Description: 界面日志显示
 */
public class OGSdkLogActivity extends Activity {
	/**
	 * Refers to this same instance, so each accessor that goes through it reads or writes this
	 * object's own fields.
	 */
	private OGSdkLogActivity activity = this;
	/**
	 * Ensures onStart adds the overlay only once. onStart runs again every time the activity comes
	 * back to the foreground.
	 */
	private boolean started;
	private RelativeLayout rootLayout;
	private RelativeLayout logPanel;
	private ScrollView logScroll;
	private ImageView toggleButton;
	private TextView logText;
	
	/**
	 * Set through the public setters, for use by the drag listener.
	 */
	private int dragX = 0;
	private int dragY = 0;
	private int dragOffset;

	/**
	 * Indexed 0 to 2 by channel. logTimes[i] records when channel i was last written, so the next
	 * timed entry can show the gap. Both arrays are created lazily in appendLog.
	 */
	private static long[] logTimes;
	public static StringBuffer[] logBuffers;
	private static int logState;
	
	public static int getLogState() {
		return logState;
	}

	/**
	 * Decodes an asset image and wraps it with its own nine-patch chunk and empty padding, so it
	 * stretches as a button background. It returns null when the asset cannot be opened.
	 */
	public static Drawable loadNinePatch(Context context, String fullName) { //加载9宫
		AssetManager am = context.getAssets();

		try {
			Bitmap bitmap = BitmapFactory.decodeStream(am.open(fullName));

			byte[] chunk = bitmap.getNinePatchChunk();

			NinePatch.isNinePatchChunk(chunk);

			return new NinePatchDrawable(bitmap, chunk, new Rect(), null);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	public ImageView getToggleButton() {
		
		return activity.toggleButton;
	}

	public static void setLogState(int logState) {
		OGSdkLogActivity.logState = logState;
	}
	
	/**
	 * logType must be 0, 1 or 2, because both arrays have length 3. When flag is true, the entry
	 * ends with the milliseconds since that channel's previous write. Example: writes at t=1000
	 * and t=1250 with flag set append "250ms". On a channel's first write logTimes is still 0, so
	 * the figure equals the current time in milliseconds.
	 */
	private static void appendLog(int logType, String log, boolean flag) {
		if (logTimes == null) {
			logTimes = new long[3];
		}

		if (logBuffers == null) {
			logBuffers = new StringBuffer[3];

			for (int i = 0; i < 3; i++) {
				logBuffers[i] = new StringBuffer();				
			}
		}

		logBuffers[logType].append(log);

		if (flag) {
			logBuffers[logType].append(System.currentTimeMillis()
					- logTimes[logType] + "ms");
		}
		logBuffers[logType].append("\r\n");
		logTimes[logType] = System.currentTimeMillis();
		
	}

	@Override
	public void onStart() {
		super.onStart();
		
		// If the content view is not a FrameLayout, nothing is added and started stays false, so a
		// later onStart tries again.
		View contentView = activity.getWindow().getDecorView()
				.findViewById(android.R.id.content);

		if (contentView instanceof FrameLayout) {
			if (!(started) && (OGSDKUserConfig.isConnectLog())) {
				FrameLayout frameLayout = (FrameLayout) contentView;
				this.rootLayout = new RelativeLayout(activity);
				// -1 is MATCH_PARENT in both directions, so the root layout covers the whole
				// content area.
				FrameLayout.LayoutParams rootLp = new FrameLayout.LayoutParams(-1, -1);
				
				frameLayout.addView(this.rootLayout, rootLp);

				// Order matters here: buildLogView places the scroll view BELOW id 122, and that
				// id is assigned to the panel in buildLogPanel.
				buildLogPanel();

				buildLogView();

				addToggleButton();

				this.started = true;
				logState = 0;
			}
		}
	}

	private void buildLogPanel() {
		this.logPanel = new RelativeLayout(activity);

		// Ids 122, 123 and 124 are the anchors that the BELOW and RIGHT_OF rules refer to. Log-3
		// and Clear need no id because nothing is positioned relative to them.
		logPanel.setId(122);
		logPanel.setVisibility(View.GONE);
		logPanel.setBackgroundColor(Color.BLACK);

		// Full width and 80 px tall, and hidden until shown.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				-1, 80);

		this.rootLayout.addView(this.logPanel, layoutParams);

		// All four buttons share this one drawable as their background, and it is null if the
		// asset is missing.
		Drawable drawable = loadNinePatch(activity,
				"drawable/thran_login_all_bg.9.png");

		TextView logBtn1 = new TextView(activity);

		logBtn1.setId(123);

		TextView logBtn2 = new TextView(activity);

		logBtn2.setId(124);

		TextView logBtn3 = new TextView(activity);

		TextView clearBtn = new TextView(activity);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				100, 70);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.topMargin = 10;

		logBtn1.setText("Log-1");
		logBtn1.setTextColor(Color.BLACK);
		logBtn1.setGravity(Gravity.CENTER);

		// Log-1 sits 200 px from the panel's left edge. Log-2 and Log-3 each sit 100 px to the
		// right of the button before them, through RIGHT_OF. Clear is pinned 20 px from the right
		// edge.
		lp.leftMargin = 200;

		logBtn1.setBackgroundDrawable(drawable);
		logPanel.addView(logBtn1,lp);
				
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
				100, 70);
		lp2.addRule(RelativeLayout.CENTER_VERTICAL);
		lp2.topMargin = 10;

		logBtn2.setText("Log-2");
		logBtn2.setTextColor(Color.BLACK);
		logBtn2.setGravity(Gravity.CENTER);

		lp2.leftMargin = 100;
		lp2.addRule(RelativeLayout.RIGHT_OF, 123);

		logBtn2.setBackgroundDrawable(drawable);
		this.logPanel.addView(logBtn2, lp2);

		RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(
				100, 70);
		lp3.addRule(RelativeLayout.CENTER_VERTICAL);
		lp3.topMargin = 10;

		logBtn3.setText("Log-3");		
		logBtn3.setTextColor(Color.BLACK);
		logBtn3.setGravity(Gravity.CENTER);
		
		lp3.leftMargin = 100;
		lp3.addRule(RelativeLayout.RIGHT_OF, 124);

		logBtn3.setBackgroundDrawable(drawable);
		this.logPanel.addView(logBtn3, lp3);

		RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(
				100, 70);
		lp4.addRule(RelativeLayout.CENTER_VERTICAL);
		lp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp4.topMargin = 10;
		lp4.rightMargin = 20;

		clearBtn.setText("Clear");		
		clearBtn.setTextColor(Color.BLACK);
		clearBtn.setGravity(Gravity.CENTER);

		clearBtn.setBackgroundDrawable(drawable);
		this.logPanel.addView(clearBtn, lp4);

		// Each listener is constructed with this activity, which gives it access to the overlay
		// views.
		logBtn1.setOnClickListener(new LogFirstClickListener(this));

		logBtn2.setOnClickListener(new LogSecondClickListener(this));

		logBtn3.setOnClickListener(new LogThirdClickListener(this));

		clearBtn.setOnClickListener(new LogResetClickListener(this));
	}

	private void buildLogView() {
		this.logScroll = new ScrollView(activity);

		this.logScroll.setVisibility(View.GONE);

		// An alpha of 200 out of 255 leaves the grey backdrop partly see-through over the app.
		this.logScroll.setBackgroundColor(Color.argb(200, 120, 120, 120));

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				-1, -1);
		layoutParams.addRule(RelativeLayout.BELOW, 122);
		 
		this.rootLayout.addView(this.logScroll, layoutParams);
		 
		this.logText = new TextView(activity);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);

		// Starts with channel 0's text if anything has been logged yet, and shows a placeholder
		// otherwise.
		if ((logBuffers != null) && (logBuffers[0] != null)) {
			this.logText.setText(logBuffers[0]);
		} else {
			this.logText.setText("Log-1...");
		}

		this.logText.setTextSize(20);
		this.logText.setTextColor(0xffffffff);

		lp.leftMargin = 20;

		this.logScroll.addView(this.logText, lp);
	}

	private void addToggleButton() {
		this.toggleButton = new ImageView(activity);

		// The square side is one fifteenth of the display width; for example, a display 1080 px
		// wide gives 72 px.
		int side = getWindowManager().getDefaultDisplay().getWidth() / 15;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				side, side);

		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams.topMargin = 250;

		this.rootLayout.addView(this.toggleButton, layoutParams);

		Drawable showDrawable = loadDrawable(activity,
				"drawable/thran_show_log_red.png");

		Drawable hideDrawable = loadDrawable(activity,
				"drawable/thran_show_log_blue.png");

		// Starts with the blue image, the same image onKeyDown restores when it hides the panel,
		// so blue marks the closed state.
		this.toggleButton.setImageDrawable(hideDrawable);

		this.toggleButton.setOnTouchListener(new LogDragTouchListener(
				this, showDrawable, hideDrawable));
	}

	/**
	 * Returns null when the asset cannot be opened; the IOException is printed, not thrown.
	 */
	public static Drawable loadDrawable(Context context, String fullName) {
		AssetManager am = context.getAssets();
		Drawable draw = null;
		try {
			InputStream is = am.open(fullName);
			
			draw = Drawable.createFromStream(is, null);
			
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return draw;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back hides the panel and the log view and consumes the key, but only while the panel is
		// visible. When the overlay was never built, logPanel is null and the resulting exception
		// is caught, so the key falls through to default handling.
		try {
			 if ((keyCode == KeyEvent.KEYCODE_BACK)
					&& (this.logPanel.getVisibility() == View.VISIBLE)) {
				this.logPanel.setVisibility(View.GONE);
				this.logScroll.setVisibility(View.GONE);

				this.toggleButton.setImageDrawable(loadDrawable(activity,
						"drawable/thran_show_log_blue.png"));

				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

		return super.onKeyDown(keyCode, event);
	}

	public void setDragX(int dragX) {
		activity.dragX = dragX;
	}

	public void setDragY(int dragY) {
		activity.dragY = dragY;
	}

	public RelativeLayout getRoot() {
		return activity.rootLayout;
	}

	public int getDragOffset() {
		return activity.dragOffset;
	}

	public RelativeLayout getLogPanel() {
		return activity.logPanel;
	}

	public ScrollView getLogScroll() {
		return activity.logScroll;
	}

	public void setDragOffset(int dragOffset) {
		activity.dragOffset = dragOffset;
	}

	public TextView getLogText() {
		
		return activity.logText;
	}
	
	/**
	 * 写入日志栏1
	 * @param order_id  日志内容
	 * @param content   是否追加距上次写入的耗时
	 */
	public static void writeLog1(String order_id,boolean content){
		// Channel 0 is the text that buildLogView shows first.
		appendLog(0, order_id, content);
	}
	
	/**
	 * 写入日志栏2
	 * @param order_id  日志内容
	 * @param content   是否追加距上次写入的耗时
	 */
	public static void writeLog2(String order_id,boolean content){
		appendLog(1, order_id, content);
	}
	/**
	 * 写入日志栏3
	 * @param order_id  日志内容
	 * @param content   是否追加距上次写入的耗时
	 */
	public static void writeLog3(String order_id,boolean content){
		appendLog(2, order_id, content);
	}
	
}
