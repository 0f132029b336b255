package unnamed;

import android.view.View;

/**
 * Closes the notice panel through dismiss.
 */
class NoticeDismissClickListener implements View.OnClickListener {

    final NoticePanel owner;

    NoticeDismissClickListener(NoticePanel noticePanel) {
        owner = noticePanel;
    }

    @Override
    public void onClick(View v)
    {
        owner.dismiss();
    }

}
