/*
 * Scrolls scrollView so the end of contentView is visible, using the content's measured height and
 * the view's current height; if either view is null, nothing happens.
 */
package unnamed;

import android.view.View;

final class ScrollToBottomTask implements Runnable {
	ScrollToBottomTask(View scrollView, View contentView) {
		this.scrollView = scrollView;
		this.contentView  = contentView;
	}

	@Override
	public void run() {
		if(scrollView != null && contentView != null) {
			int scrollRange = contentView.getMeasuredHeight();
			int viewPortHeight = scrollView.getHeight();
			// The scroll distance is content height minus viewport height: 1200 and 800 give 400.
			// When the content fits, the difference is zero or negative and no scroll happens.
			int remainBottom = scrollRange - viewPortHeight;
			if(remainBottom > 0)
				scrollView.scrollTo(0, remainBottom);
		}
	}
	final View scrollView;
	final View contentView;
}
