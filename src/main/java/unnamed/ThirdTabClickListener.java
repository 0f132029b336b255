/*
 * Selects the third notice tab. It first marks notice 2 as read if needed, then highlights its
 * title in white on the selected background, resets the other titles, and renders notice 2's HTML
 * into the content view.
 */
package unnamed;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

class ThirdTabClickListener implements View.OnClickListener {
	final NoticePanel owner;

	ThirdTabClickListener(NoticePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		// Read tracking is skipped in fallback mode. A stored preference of "0" means unread: the
		// first visit lowers the step count by one, stores "1" and hides badge3, so later visits
		// change nothing.
		if (!owner.usingFallback) {
			NoticeItem notice = owner.notices.get(2);
			String read = AppUtil.getAnnouncementPref(notice.noticeId);
			if (read.equalsIgnoreCase("0")) {
				GameData.setStepCount(GameData.getStepCount() - 1);
				AppUtil.savePreference(notice.noticeId, "1");
				owner.badge3.setVisibility(View.GONE);
			}
		}

		owner.titleView1.setTextColor(Color.parseColor("#000000"));
		owner.titleView2.setTextColor(Color.parseColor("#000000"));
		owner.titleView3.setTextColor(Color.parseColor("#ffffff"));
		owner.titleView4.setTextColor(Color.parseColor("#000000"));
		owner.titleView1.setBackgroundDrawable(owner.normalIcon);
		owner.titleView2.setBackgroundDrawable(owner.normalIcon);
		owner.titleView3.setBackgroundDrawable(owner.selectedIcon);
		owner.titleView4.setBackgroundDrawable(owner.normalIcon);
		// Index 2 requires at least three notices, in fallback mode too.
		Spanned span = Html.fromHtml(owner.notices.get(2).content);
		owner.contentView.setText(span);
	}

}
