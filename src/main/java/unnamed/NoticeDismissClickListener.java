/*
 * Attached by NoticePopup.init to the mIbClose button. Whether anything closes is decided by the
 * back-stack check inside NoticePopup.dismiss.
 */
package unnamed;

import android.view.View;

/**
 * Closes the latest-notice popup through dismiss.
 */
class NoticeDismissClickListener implements View.OnClickListener {

    final NoticePopup owner;

    NoticeDismissClickListener(NoticePopup noticePopup) {
        owner = noticePopup;
    }

    @Override
    public void onClick(View v)
    {
        owner.dismiss();
    }

}
