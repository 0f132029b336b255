/*
 * Closes the notice panel on a tap by calling NoticePanel.closeNotice.
 */
package unnamed;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
	final NoticePanel owner;

	BackClickListener2(NoticePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.closeNotice();
	}
}
