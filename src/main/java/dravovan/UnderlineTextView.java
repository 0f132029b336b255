/*
 * Builds a clickable horizontal wrapper around one large, bold, underlined text label. The setters
 * forward straight to that label.
 */
package dravovan;

import android.content.Context;
import android.text.TextPaint;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UnderlineTextView extends LinearLayout {
	private TextView label = null;

	public UnderlineTextView(Context context, String text) {
		super(context);
		this.label = new TextView(context);
		setText(text);
		setTextColor(-12122103);
		setTextSize(25);
		applyUnderline();
		applyBoldUnderline();
		setClickable(true);
		setFocusable(true);
		setOrientation(0);
		addView(this.label);
	}

	public void applyBoldUnderline() {
		TextPaint paint = this.label.getPaint();
		// setFlags(8) replaces the paint's whole flag set with only the underline flag. Calling it
		// after applyUnderline leaves the same flags and just adds fake bold.
		paint.setFlags(8);
		paint.setFakeBoldText(true);
	}

	public void applyUnderline() {
		this.label.getPaint().setFlags(8);
	}

	public void setText(String str) {
		this.label.setText(str);
	}

	public void setTextColor(int i) {
		this.label.setTextColor(i);
	}

	public void setTextSize(int i) {
		this.label.setTextSize((float) i);
	}
}
