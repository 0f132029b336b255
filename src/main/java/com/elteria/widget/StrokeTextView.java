/*
 * Draws text with an outline by painting the same string eight times in the stroke color, shifted
 * by strokeWidth in each of the four axis and four diagonal directions, before TextView draws the
 * normal text on top. The stroke paint's size and metrics are read once at construction, onMeasure
 * widens the view by strokeWidth, and setText keeps the string that onDraw paints.
 */
package com.elteria.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/*
 * 描边文字
 */
public class StrokeTextView extends TextView {

    private Paint strokePaint; // 描边画笔
    private float textHeight; // 文字的总高度
    private float descent; // 文字下移的长度
    private String text;
    private int strokeColor = 2131099659; //描边颜色资源
    private int strokeWidth = 2; //描边宽度，仅1至3时生效

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public StrokeTextView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);  
        strokePaint.setTextSize(this.getTextSize());
        strokePaint.setColor(this.getResources().getColor(strokeColor));
        Paint.FontMetrics fm = strokePaint.getFontMetrics();
        // Metrics are taken once here, so a later text size change does not reach the stroke
        // paint.
        descent = fm.bottom;
        textHeight = fm.bottom - fm.top;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (strokeWidth > 0 && strokeWidth < 4){
	        //向八个方向偏移绘制描边
	        float textBase = getPaddingTop() + textHeight - descent;
	        // The whole string is drawn as one run at the first line's left, so the outline
	        // follows single-line text.
	        float textLeft = getCompoundPaddingLeft() + (getLayout() != null ? getLayout().getLineLeft(0) : 0);
	        canvas.drawText(text, textLeft, textBase - strokeWidth, strokePaint);
	        canvas.drawText(text, textLeft, textBase + strokeWidth, strokePaint);
	        canvas.drawText(text, textLeft + strokeWidth, textBase, strokePaint);
	        canvas.drawText(text, textLeft + strokeWidth, textBase + strokeWidth, strokePaint);
	        canvas.drawText(text, textLeft + strokeWidth, textBase - strokeWidth, strokePaint);
	        canvas.drawText(text, textLeft - strokeWidth, textBase, strokePaint);
	        canvas.drawText(text, textLeft - strokeWidth, textBase + strokeWidth, strokePaint);
	        canvas.drawText(text, textLeft - strokeWidth, textBase - strokeWidth, strokePaint);
        }
        
        // Called after the outline so the fill covers its center.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (strokeWidth > 0 && strokeWidth < 4){
        	setMeasuredDimension(getMeasuredWidth() + strokeWidth, getMeasuredHeight());
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        this.text = text == null ? "" : text.toString();
        this.invalidate();
    }
}
