/*
 * Builds a clickable horizontal tile with an icon followed by a text label, sized in steps by the
 * SDK's recorded screen height. The constructor makes two passes over that height: the first sets
 * padding and text size, the second sets tile and icon sizes. The setters only forward to the
 * inner views.
 */
package dravovan;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;

public class IconTextView extends LinearLayout {
	private ImageView icon = null;
	private TextView label = null;

	public IconTextView(Context context, int iconId, String text) {
		super(context);
		// text must be non-null, because this log line reads its length.
		OGSdkPub.writeFileLog(4, " 字符串  " + text + " length = " + text.length() + " screenHeight = " + OGSdkThran.getInstance().screenHeight);
		this.icon = new ImageView(context);
		this.label = new TextView(context);
		setIconResource(iconId);
		setLabelText(text);
		setLabelColor(-12122103);
		// Text size by screen height: 15 up to 540 (with tighter padding up to 320), 18 from 1000
		// up, and 17 for 541 to 999.
		if (OGSdkThran.getInstance().screenHeight <= 320) {
			this.icon.setPadding(5, 5, 5, 0);
			this.label.setPadding(0, 9, 0, 0);
			setLabelSize(15);
		} else if (OGSdkThran.getInstance().screenHeight <= 540) {
			this.icon.setPadding(5, 6, 5, 0);
			this.label.setPadding(0, 12, 0, 0);
			setLabelSize(15);
		} else if (OGSdkThran.getInstance().screenHeight >= 1000) {
			this.icon.setPadding(10, 20, 5, 0);
			this.label.setPadding(0, 20, 0, 0);
			setLabelSize(18);
		} else {
			this.icon.setPadding(10, 20, 5, 0);
			this.label.setPadding(0, 20, 0, 0);
			setLabelSize(17);
		}
		setClickable(true);
		setFocusable(true);
		setBackgroundResource(ResourceFinder.getInstance(context).getDrawableId("thransdk_dialog_payback"));
		// Both views start as wrap-content and are then resized below through these same
		// LayoutParams objects.
		setLayoutParams(new LayoutParams(-2, -2));
		this.icon.setLayoutParams(new LayoutParams(-2, -2));
		// Tile size and icon edge by height: 320 or less gives 110x50 and 35; up to 480 gives
		// 160x70 and 55; up to 540 gives 180x70 and 60; 1000 or more gives 380x150 and 120;
		// anything else gives 240x100 and 80. For example, a 720-high screen gets a 240x100 tile,
		// an 80 icon and text size 17.
		if (OGSdkThran.getInstance().screenHeight >= 1000) {
			getLayoutParams().width = 380;
			getLayoutParams().height = 150;
			this.icon.getLayoutParams().width = 120;
			this.icon.getLayoutParams().height = 120;
		} else if (OGSdkThran.getInstance().screenHeight <= 320) {
			getLayoutParams().width = 110;
			getLayoutParams().height = 50;
			this.icon.getLayoutParams().width = 35;
			this.icon.getLayoutParams().height = 35;
		} else if (OGSdkThran.getInstance().screenHeight <= 480) {
			getLayoutParams().width = 160;
			getLayoutParams().height = 70;
			this.icon.getLayoutParams().width = 55;
			this.icon.getLayoutParams().height = 55;
		} else if (OGSdkThran.getInstance().screenHeight <= 540) {
			getLayoutParams().width = 180;
			getLayoutParams().height = 70;
			this.icon.getLayoutParams().width = 60;
			this.icon.getLayoutParams().height = 60;
		} else {
			getLayoutParams().width = 240;
			getLayoutParams().height = 100;
			this.icon.getLayoutParams().width = 80;
			this.icon.getLayoutParams().height = 80;
		}
		// Orientation 0 is horizontal, so the icon sits left of the label, in the order the views
		// are added.
		setOrientation(0);
		addView(this.icon);
		addView(this.label);
	}

	public void setIconResource(int i) {
		this.icon.setImageResource(i);
	}

	public void setLabelColor(int i) {
		this.label.setTextColor(i);
	}

	public void setLabelSize(int i) {
		this.label.setTextSize((float) i);
	}

	public void setLabelText(String str) {
		this.label.setText(str);
	}
}
