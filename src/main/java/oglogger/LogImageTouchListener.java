package oglogger;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.og.base.log.OGLogger;

import dravovan.ResourceFinder;

/**
 * Drags the logger's icon; a tap without a drag opens the log panel (buttons, text and scroll
 * view, showing the current log) or closes it, as OGLogger.onKeyBack does.
 */
public class LogImageTouchListener implements View.OnTouchListener {
	private static final int NONE = 0;
	private static final int DRAG = 1;
	/**
	 * Pixels the finger may move on either axis before a touch turns into a drag.
	 */
	private static final int SLOP = 10;

	final OGLogger logger;
	private final ImageView imageView;
	private final Activity activity;
	private final Button button1;
	private final Button button2;
	private final Button button3;
	private final TextView textView;

	public LogImageTouchListener(OGLogger logger, ImageView imageView, Activity activity, Button button1, Button button2,
			Button button3, TextView textView) {
		this.logger = logger;
		this.imageView = imageView;
		this.activity = activity;
		this.button1 = button1;
		this.button2 = button2;
		this.button3 = button3;
		this.textView = textView;
	}

	public boolean onTouch(View v, MotionEvent event) {
		int rawX = (int) event.getRawX();
		int rawY = (int) event.getRawY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Remembers the start point. A new touch is a tap until it moves past SLOP.
			logger.x = rawX;
			logger.y = rawY;
			logger.mMode = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			// Once dragging, every move follows the finger. Before that, a move of 8 px is ignored
			// and 12 px starts the drag.
			if (logger.mMode == DRAG || Math.abs(rawX - logger.x) > SLOP || Math.abs(rawY - logger.y) > SLOP) {
				logger.mMode = DRAG;
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
				// Shifts by the change since the last event, then stores the current point so each
				// step stays incremental.
				lp.leftMargin += rawX - logger.x;
				lp.topMargin += rawY - logger.y;
				imageView.setLayoutParams(lp);
				logger.x = rawX;
				logger.y = rawY;
			}
			break;
		case MotionEvent.ACTION_UP:
			// A touch that never dragged is a tap and opens or closes the panel.
			if (logger.mMode != DRAG) {
				toggle();
			}
			logger.mMode = NONE;
			break;
		}
		// Consumes every event, so the up event always arrives here.
		return true;
	}

	private void toggle() {
		// Opens when the text is hidden and closes when it shows.
		boolean show = textView.getVisibility() != View.VISIBLE;
		int visibility = show ? View.VISIBLE : View.GONE;
		button1.setVisibility(visibility);
		button2.setVisibility(visibility);
		button3.setVisibility(visibility);
		textView.setVisibility(visibility);
		if (show) {
			textView.setText(OGLogger.mLog[OGLogger.mCurrBtn]);
		}
		View scrollView = activity.findViewById(ResourceFinder.getInstance(activity).getId("log_scrollview"));
		ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
		// Closing shrinks the scroll view to 0 by 0 rather than hiding it.
		lp.width = show ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
		lp.height = show ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
		scrollView.setLayoutParams(lp);
	}
}
