/*
 * Attached by NoticePopup.init to the mIbBack button. Whether anything closes is decided by the
 * back-stack check inside NoticePopup.dismiss.
 */
package unnamed;

import android.view.View;

/**
 * Closes the latest-notice popup through dismiss.
 */
class NoticeCloseClickListener implements View.OnClickListener {

    final NoticePopup owner;

    NoticeCloseClickListener(NoticePopup noticePopup) {
        owner = noticePopup;
    }

    @Override
    public void onClick(View v)
    {
        owner.dismiss();
    }

}
