/*
 * Second stage of the magic card sequence. After the reveal animation, it builds the display
 * sprite for GameRoom.lastPos at two-thirds scale, adds a hidden CardMoveCallback sprite with the
 * same texture at the same spot, waits, hides the animation and background sprites, and then
 * starts flyMagicCard.
 */
package unnamed;

class MagicCardRevealListener implements AnimationCallback {

	final MagicCardEndListener owner;

	MagicCardRevealListener(MagicCardEndListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(AnimationEvent pAnimatedSprite) {
		owner.scene.magicAnimSprite.stopAnimation(3);
		owner.scene.magicSpriteDisp = owner.scene.createMagicSprite(GameRoom.getInstance().lastPos);
		owner.scene.magicSpriteDisp.setScale(0.6667F);
		owner.scene.magicSpriteDisp.setPosition(owner.scene.magicX, owner.scene.magicY);

		owner.scene.magicSprite = new CardMoveCallback(owner.scene.magicX, owner.scene.magicY,
				owner.scene.magicSpriteDisp.getTextureRegion());
		owner.scene.magicSprite.setVisible(false);
		owner.scene.cardLayer.attachChild(owner.scene.magicSprite);
		owner.scene.cardLayer.attachChild(owner.scene.magicSpriteDisp);
		try {
			// Blocks the calling thread for FLY_DELAY_TIME milliseconds; an interrupt only ends
			// the wait early.
			Thread.sleep(owner.scene.FLY_DELAY_TIME);
		} catch (InterruptedException e) {
		}
		owner.scene.magicAnimSprite.setVisible(false);
		owner.scene.magicBgSprite.setVisible(false);

		// Any exception thrown by flyMagicCard is discarded here.
		try {
			owner.scene.flyMagicCard();
		} catch (Exception e) {
		}

	}
}
