package com.elteria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import unnamed.FooterRefreshListener;

/**
 * 列表底部的“上拉加载更多”栏：在这一栏上拉或点按后回调 onFooterRefresh 加载下一页，
 * 加载结束后由调用方调用 onFooterRefreshComplete，才能再次触发。
 */
public class CustomLinearLayout extends LinearLayout {
	private FooterRefreshListener listener;
	private boolean refreshing;

	public CustomLinearLayout(Context context) {
		this(context, null);
	}

	public CustomLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOnFooterRefreshListener(FooterRefreshListener listener) {
		this.listener = listener;
	}

	public void onFooterRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			refresh();
		}
		// Every event is consumed so that ACTION_UP arrives here. Any release on the bar, whether
		// tap or drag, asks for a load.
		return true;
	}

	private void refresh() {
		// refreshing blocks further loads until onFooterRefreshComplete. It is set before the
		// call, so a listener that completes at once re-arms the bar.
		if (!refreshing && listener != null) {
			refreshing = true;
			listener.onFooterRefresh(this);
		}
	}
}
