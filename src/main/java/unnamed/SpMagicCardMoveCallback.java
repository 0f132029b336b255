/*
 * Keeps the display sprite on the flying magic card. On each moving frame it shrinks
 * magicSpriteDisp by a fixed step and places it on magicSprite. At the end it unregisters
 * magicHandler, sets the display to scale 0.38 at the magic start point, and ends the round
 * through onRoundEnd.
 */
package unnamed;

class SpMagicCardMoveCallback implements MoveActionCallback {

	final CardGameScene scene;

	SpMagicCardMoveCallback(CardGameScene scene) {
		this.scene = scene;
	}

	@Override
	public void onUpdate() {
		// The step is fixed per frame rather than per elapsed time, so the scale reached depends
		// on how many frames the flight takes; onMoveEnd sets the final scale.
		scene.magicSpriteDisp
				.setScale(scene.magicSpriteDisp.getScale() - 0.0075447373F);
		scene.magicSpriteDisp.setScaleCenter(0, 0);
		scene.magicSpriteDisp.setPosition(scene.magicSprite.getX(), scene.magicSprite.getY());
		DebugLog.log("[mSpMagicCard.onUpdate]" + scene.magicSpriteDisp.getScale());

	}

	@Override
	public void onMoveEnd(MoveAction pMoveAnimation) {
		// magicHandler is unregistered and nulled here, so onMoveEnd does not repeat on later
		// frames.
		scene.magicSprite.unregisterUpdateHandler(scene.magicHandler);
		scene.magicSpriteDisp.setScale(0.38F);
		scene.magicSpriteDisp.setPosition(scene.magicStartX,
				scene.magicStartY);
		DebugLog.log("POS_FLY_MAGIC_TARGET_X=" + scene.magicStartX + "/"
				+ scene.magicStartY);
		scene.magicHandler = null;
		// 魔术牌飞行结束更新UI
		scene.onRoundEnd(true, true);

	}

}
