/*
 * Tracks the hide animation through HallPanel.animating; when the animation ends, it calls
 * dismiss(0), which posts the close event without an action bundle.
 */
package unnamed;

import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
	final HallPanel owner;

	HideAnimationListener(HallPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation anim) {
		owner.animating = false;
		owner.dismiss(0);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		owner.animating = true;
	}
}
