package com.elteria.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 一直滚动的跑马灯文字：不需要获得焦点也会滚动（加载界面的提示文字）。
 */
public class AlwaysMarqueeTextView extends TextView {

	public AlwaysMarqueeTextView(Context context) {
		this(context, null);
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine();
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// A limit of -1 repeats the marquee without end.
		setMarqueeRepeatLimit(-1);
	}

	/**
	 * TextView scrolls a marquee only while focused, so this view always reports focus.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}
}
