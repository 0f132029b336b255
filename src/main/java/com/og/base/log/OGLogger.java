/*
 * Keeps three in-memory text logs, each a StringBuffer paired with the time of its last write, and
 * attaches a collapsible log panel to a host layout. The static writeLog1 to writeLog3 append a
 * line to log 0, 1 or 2 only while debug mode is on; with the timer flag set they also add the
 * milliseconds since the previous write to that same log. Debug mode stays false until initLogger
 * sets it, so writes made before it runs do nothing. initLogger allocates the buffers, inflates
 * the panel at most once per host layout and wires its touch and click listeners, and onKeyBack
 * collapses the panel back to its icon.
 */
package com.og.base.log;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import oglogger.LogImageTouchListener;
import oglogger.LogButton1Listener;
import oglogger.LogButton2Listener;
import oglogger.LogButton3Listener;
import dravovan.ResourceFinder;

public class OGLogger {

	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static OGLogger mLogger;

	public int x = 0;


	public int y = 0;
	


	public int mMode; 
	

	private final static int NONE = 0;

	private final static int DRAG = 1;

	

	/**
	 * Reset to TIME_A on every initLogger call, even when the panel already exists.
	 */
	public static int mCurrBtn; 

	/**
	 * Gates every write; only initLogger changes it.
	 */
	private static boolean mDebug;
	

	public static String mPackageName;

	public static String mChannelID;                                                                    

	/**
	 * Per-log time of the last write, in epoch milliseconds, used to compute the elapsed time for
	 * timed entries.
	 */
	private static long[] mTimeStamp;
	
	/**
	 * Three buffers indexed by TIME_A to TIME_C; they are created by initLogger and kept across
	 * later calls.
	 */
	public static StringBuffer[] mLog;

	/**
	 * Log indices; only 0 to 2 have a buffer and timestamp slot.
	 */
	public final static int TIME_A = 0;
	public final static int TIME_B = 1;
	public final static int TIME_C = 2;
	public final static int TIME_D = 3;

	public OGLogger() {

	}

	public static OGLogger getInstance() {
		if (mLogger == null) {
			mLogger = new OGLogger();
		}
		return mLogger;
	}

	/**
	 * Builds one line from up to three appends: the text, an optional elapsed time, then CRLF. For
	 * example, timed writes to the same log at 1000 ms and 1250 ms give the second line the suffix
	 * "250ms".
	 */
	private static void writeLog(int index, String log, boolean isTimer) {
		if (!mDebug) {
			return;
		}

		mLog[index].append(log);

		if (isTimer) {
			mLog[index]
					.append(System.currentTimeMillis() - mTimeStamp[index]
							+ "ms");
		}
		mLog[index].append("\r\n");
		// Stamps every write, timed or not, so the next timed entry measures from the latest line
		// of that log.
		mTimeStamp[index] = System.currentTimeMillis();
	}

	public static void writeLog1(String log, boolean isTimer) {
		writeLog(TIME_A, log, isTimer);
	}

	public static void writeLog2(String log, boolean isTimer) {
		writeLog(TIME_B, log, isTimer);
	}

	public static void writeLog3(String log, boolean isTimer) {
		writeLog(TIME_C, log, isTimer);
	}



	/**
	 * Always stores the debug flag first, so calling it again can switch logging on or off even
	 * when the panel is already attached.
	 */
	public void initLogger(Activity activity, ViewGroup frameLayout,
			boolean debug) {
		mDebug = debug;
		// Allocated only once, so calling initLogger again keeps the text already logged.
		if (mTimeStamp == null) {
			mTimeStamp = new long[3];
		}

		if (mLog == null) {
			mLog = new StringBuffer[3];
			for (int i = 0; i < 3; i++) {
				mLog[i] = new StringBuffer();
			}
		}

		// init vars
		mCurrBtn = TIME_A;

		// check whether logger has been inited

		for (int i = 0; i < frameLayout.getChildCount(); i++) {
			// A child with the log_layout id means the panel was inflated earlier; returning here
			// keeps a second panel and duplicate listeners from being added.
			if (ResourceFinder.getInstance(activity).getId("log_layout") == frameLayout
					.getChildAt(i).getId()) {
				return;
			}
		}

		// A missing resource is reported as -1, and the panel is then skipped, while the buffers
		// above still record log text.
		if (ResourceFinder.getInstance(activity).getLayout("logger_log") == -1) {
			return;
		}

		if (ResourceFinder.getInstance(activity).getId("log_imageview") == -1) {
			return;
		}

		if (ResourceFinder.getInstance(activity).getId("log_textview") == -1) {
			return;
		}

		// Passing frameLayout as the root attaches the inflated panel directly to the host layout.
		LayoutInflater.from(activity).inflate(ResourceFinder.getInstance(activity).getLayout("logger_log"),
				frameLayout);

		// get buttons and text view
		Button button1 = (Button) activity.findViewById(ResourceFinder
				.getInstance(activity).getId("log_btn_log1"));
		// findViewById searches the whole activity view tree, which now includes the panel just
		// inflated.
		Button button2 = (Button) activity.findViewById(ResourceFinder
				.getInstance(activity).getId("log_btn_log2"));
		Button button3 = (Button) activity.findViewById(ResourceFinder
				.getInstance(activity).getId("log_btn_log3"));
		TextView textView = (TextView) activity.findViewById(ResourceFinder.getInstance(activity)
				.getId("log_textview"));

		// get image view
		ImageView imageView = (ImageView) activity.findViewById(ResourceFinder
				.getInstance(activity).getId("log_imageview"));
		// set on touch listener
		imageView.setOnTouchListener(new LogImageTouchListener(this, imageView,
				activity, button1, button2, button3, textView));

		// set on click listeners
		button1.setOnClickListener(new LogButton1Listener(this, textView));
		// Each button listener receives the same text view, along with this logger instance.
		button2.setOnClickListener(new LogButton2Listener(this, textView));
		button3.setOnClickListener(new LogButton3Listener(this, textView));

	}

	/**
	 * Returns true only when the log text was visible before the call, and false when any checked
	 * resource is missing. The button and scroll view ids are not checked.
	 */
	public boolean onKeyBack(Activity activity) {
		boolean isLogged = false;
		if (ResourceFinder.getInstance(activity).getLayout("logger_log") == -1) {
			return isLogged;
		}

		if (ResourceFinder.getInstance(activity).getId("log_imageview") == -1) {
			return isLogged;
		}

		if (ResourceFinder.getInstance(activity).getId("log_textview") == -1) {
			return isLogged;
		}

		Button button1 = (Button) activity.findViewById(ResourceFinder
				.getInstance(activity).getId("log_btn_log1"));
		Button button2 = (Button) activity.findViewById(ResourceFinder
				.getInstance(activity).getId("log_btn_log2"));
		Button button3 = (Button) activity.findViewById(ResourceFinder
				.getInstance(activity).getId("log_btn_log3"));

		button1.setVisibility(View.GONE);
		button2.setVisibility(View.GONE);
		button3.setVisibility(View.GONE);
		TextView textView = (TextView) activity.findViewById(ResourceFinder.getInstance(activity)
				.getId("log_textview"));
		// Read before the text view is hidden on the next line, otherwise the result would always
		// be false.
		isLogged = textView.getVisibility() == View.VISIBLE;
		textView.setVisibility(View.GONE);

		ImageView imageView = (ImageView) activity.findViewById(ResourceFinder
				.getInstance(activity).getId("log_imageview"));
		// Shows the icon again, so the panel returns to its collapsed form.
		imageView.setVisibility(View.VISIBLE);

		ScrollView logScrollView = (ScrollView) activity
				.findViewById(ResourceFinder.getInstance(activity).getId("log_scrollview"));
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) logScrollView
				.getLayoutParams();
		// A zero width and height collapse the scroll area without removing it from the layout.
		layoutParams.width = 0;
		layoutParams.height = 0;
		logScrollView.setLayoutParams(layoutParams);

		return isLogged;
	}
}
