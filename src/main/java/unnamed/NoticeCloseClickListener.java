package unnamed;

import android.view.View;

/**
 * Closes the notice panel through dismiss.
 */
class NoticeCloseClickListener implements View.OnClickListener {

    final NoticePanel owner;

    NoticeCloseClickListener(NoticePanel noticePanel) {
        owner = noticePanel;
    }

    @Override
    public void onClick(View v)
    {
        owner.dismiss();
    }

}
