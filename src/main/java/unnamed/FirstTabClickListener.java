/*
 * Selects the first notice tab: its title turns white on the selected background, and the other
 * three turn black on the normal background. Notice 0's HTML content is then rendered into the
 * content view.
 */
package unnamed;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
	final NoticePanel owner;

	FirstTabClickListener(NoticePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		owner.titleView1.setTextColor(Color.parseColor("#FFFFFF"));
		owner.titleView2.setTextColor(Color.parseColor("#000000"));
		owner.titleView3.setTextColor(Color.parseColor("#000000"));
		owner.titleView4.setTextColor(Color.parseColor("#000000"));
		owner.titleView1.setBackgroundDrawable(owner.selectedIcon);
		owner.titleView2.setBackgroundDrawable(owner.normalIcon);
		owner.titleView3.setBackgroundDrawable(owner.normalIcon);
		owner.titleView4.setBackgroundDrawable(owner.normalIcon);
		// Unlike the other three tabs, this one never touches the read flag, step count or a
		// badge; notices must hold at least one entry.
		Spanned span = Html
				.fromHtml(owner.notices.get(0).content);
		owner.contentView.setText(span);
	}

}
