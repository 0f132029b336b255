/*
 * Hides the scene's trick sprite when an animation reports that it has ended, and logs the event
 * first.
 */
package unnamed;

class AnimationEndListener3 implements AnimationCallback {

	final CardGameScene scene;

	AnimationEndListener3(CardGameScene scene) {
		this.scene = scene;
	}

	@Override
	public void onAnimationEnd(AnimationEvent arg0) {
		DebugLog.log("[onAnimationEnd]");
		scene.trickSprite.setVisible(false);
	}

}
