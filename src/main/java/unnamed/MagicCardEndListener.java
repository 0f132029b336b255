/*
 * When the magic card animation ends, stops it and starts another animation with two
 * FLY_DELAY_TIME durations; its end is handled by MagicCardRevealListener.
 */
package unnamed;

class MagicCardEndListener implements AnimationCallback {

	final CardGameScene scene;

	MagicCardEndListener(CardGameScene scene) {
		this.scene = scene;
	}

	@Override
	public void onAnimationEnd(AnimationEvent mAspMagicCard) {
		DebugLog.log("[mAspMagicCard.End]");
		scene.magicAnimSprite.stopAnimation(1);
		long[] durationC = new long[] { scene.FLY_DELAY_TIME, scene.FLY_DELAY_TIME };
		scene.magicAnimSprite.animate(durationC, 1, 2, 3, new MagicCardRevealListener(this));
	}
}
