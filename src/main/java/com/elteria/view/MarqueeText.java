/*
 * Scrolls one line of text horizontally until it has fully passed the left edge, using a linear
 * Scroller handed to the TextView, which applies its position while drawing. reset() places the
 * text just outside the right edge and calls start(); stop() records the current x so a later
 * start() resumes there. When the scroller finishes while running, computeScroll calls the
 * listener's refresh().
 */
package com.elteria.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import unnamed.Refreshable;

/**
 * 走马灯式的跑马文字
 * 使用setListener方法设置回调，滚动结束后会调用Refreshable.refresh()。
 * @see #setListener
 * @see Refreshable
 */
public class MarqueeText extends TextView {
	private Scroller scroller;
	private int duration = 10000;
	private int offset = 0;
	private boolean idle = true;
	private Refreshable listener;
	
	public MarqueeText(Context context) {
		this(context, null);
	}

	public MarqueeText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public MarqueeText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Single line with no ellipsis, so the text stays one unclipped run whose full width
		// getTextBounds can measure.
		setSingleLine();
		setEllipsize(null);
		setVisibility(View.INVISIBLE);
	}

	/**
	 * 计算文字完整滚过控件所需的总距离，即文字宽度加控件宽度。
	 */
	private int measureScrollDistance() {
		TextPaint textPaint = this.getPaint();
		Rect textBounds = new Rect();
		String text = this.getText().toString();
		textPaint.getTextBounds(text, 0, text.length(), textBounds);
		
		int length = textBounds.width() + this.getWidth();
		return length;
	}

	/**
	 * 重置到控件右侧外并重新开始滚动
	 */
	public void reset() {
		this.offset = -1 * this.getWidth();
		idle = true;
		this.start();
	}


	/**
	 * 设置回调
	 * @param listener 滚动结束时调用的回调
	 */
	public void setListener(Refreshable listener) {
		this.listener = listener;
	}


	/**
	 * 开始滚动
	 */
	public void start() {
		if (idle) {
			this.setHorizontallyScrolling(true);
			scroller = new Scroller(this.getContext(), new LinearInterpolator());
			this.setScroller(scroller);
			int scrollDistance = measureScrollDistance();
			int ifinish = scrollDistance - (this.getWidth() + offset);
			// Duration scales with the remaining distance, so speed stays constant: width 400 and
			// text 600 give distance 1000; after reset offset is -400, ifinish 1000 and 10000 ms;
			// stopped at 100, ifinish is 500 and 5000 ms.
			int duration = new Double(this.duration * ifinish * 1.0 / scrollDistance).intValue();
			this.setVisibility(View.VISIBLE);
			scroller.startScroll(offset, 0, ifinish, 0, duration);
			idle = false;
		}
	}

	/**
	 * 终止滚动
	 */
	public void stop() {
		if (scroller != null && !idle) {
			idle = true;
			offset = scroller.getCurrX();
			scroller.abortAnimation();
		}
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		if (scroller != null && scroller.isFinished()) //scroller停止了
			if (!idle && listener != null)
				listener.refresh();
	}
}
