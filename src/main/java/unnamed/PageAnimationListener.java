/*
 * Tracks whether the page animation is running. When it ends, the content is snapped to fill the
 * dialog from the top with no margins, the top bar is hidden and the close button is shown, the
 * reverse of what RetryClickListener sets.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

class PageAnimationListener implements Animation.AnimationListener
{
	final WebViewDialog owner;

	PageAnimationListener(final WebViewDialog owner)
	{
		this.owner = owner;
	}

	public void onAnimationEnd(final Animation animation)
	{
		owner.animating = false;
		owner.contentLayout.clearAnimation();
		final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		lp.gravity = Gravity.TOP;
		lp.setMargins(0, 0, 0, 0);
		owner.contentLayout.setLayoutParams(lp);
		owner.topBar.setVisibility(View.GONE);
		owner.closeButton.setVisibility(View.VISIBLE);
	}

	public void onAnimationRepeat(final Animation animation)
	{
	}

	public void onAnimationStart(final Animation animation)
	{
		owner.animating = true;
	}
}
