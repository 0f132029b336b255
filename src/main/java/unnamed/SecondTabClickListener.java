/*
 * Selects the second notice tab. It first marks notice 1 as read if needed, then highlights its
 * title in white on the selected background, resets the other titles, and renders notice 1's HTML
 * into the content view.
 */
package unnamed;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

class SecondTabClickListener implements View.OnClickListener {
	final NoticePanel owner;

	SecondTabClickListener(NoticePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		// Read tracking is skipped in fallback mode. A stored preference of "0" means unread: the
		// first visit lowers the step count by one, stores "1" and hides badge2, so later visits
		// change nothing.
		if (!owner.usingFallback) {
			NoticeItem notice = owner.notices.get(1);
			String read = AppUtil.getAnnouncementPref(notice.noticeId);
			if (read.equalsIgnoreCase("0")) {
				GameData.setStepCount(GameData.getStepCount() - 1);
				AppUtil.savePreference(notice.noticeId, "1");
				owner.badge2.setVisibility(View.GONE);
			}
		}
		owner.titleView1.setTextColor(Color.parseColor("#000000"));
		owner.titleView2.setTextColor(Color.parseColor("#FFFFFF"));
		owner.titleView3.setTextColor(Color.parseColor("#000000"));
		owner.titleView4.setTextColor(Color.parseColor("#000000"));
		owner.titleView1.setBackgroundDrawable(owner.normalIcon);
		owner.titleView2.setBackgroundDrawable(owner.selectedIcon);
		owner.titleView3.setBackgroundDrawable(owner.normalIcon);
		owner.titleView4.setBackgroundDrawable(owner.normalIcon);
		// Index 1 requires at least two notices, in fallback mode too.
		Spanned span = Html
				.fromHtml(owner.notices.get(1).content);
		owner.contentView.setText(span);
	}

}
