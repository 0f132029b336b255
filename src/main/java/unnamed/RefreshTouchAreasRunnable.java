/*
 * Rebinds touch for the hand: removes every hand card sprite from the scene's touch areas, then
 * adds back the sprite of each state-0 card, skipping any that are already registered.
 */
package unnamed;

class RefreshTouchAreasRunnable implements Runnable {

	final CardGameScene scene;

	RefreshTouchAreasRunnable(CardGameScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		// 重绑定触摸区域
		for (GameCard card : GameRoom.getInstance().handCards) {
			if (card != null && card.sprite != null) {
				scene.removeTouchArea((TouchableSprite) card.sprite);
			}
		}
		GameCard[] cards = GameRoom.getInstance().handCards;
		for (GameCard card : cards) {
			if (card != null && card.sprite != null && card.state == 0
					&& !scene.getTouchAreas().contains(card.sprite)) {
				scene.addTouchArea((TouchableSprite) card.sprite);
			}
		}
	}
}
