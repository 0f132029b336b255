/*
 * Tracks the show animation through HallPanel.animating and schedules the auto-hide task on the
 * panel's shared timer.
 */
package unnamed;

import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
	final HallPanel panel;

	ShowAnimationListener(HallPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onAnimationEnd(Animation anim) {
		panel.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {
		panel.animating = true;
		AutoHideTask2 task = new AutoHideTask2(this);
		// The countdown starts when the animation starts, not when it ends; after 3000 ms,
		// AutoHideTask2 posts its event.
		panel.timer.schedule(task, 3000L);
	}
}
