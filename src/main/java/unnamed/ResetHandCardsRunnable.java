/*
 * Tears down every hand card sprite, re-sorts the self player's cards, and puts each state-0 card
 * back on the card layer with touch, listener and full color at one shared position. It then sets
 * the scene's dealStep to 4.
 */
package unnamed;

class ResetHandCardsRunnable implements Runnable {

	final CardGameScene scene;

	ResetHandCardsRunnable(CardGameScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		// Each sprite is hidden and loses its touch area, layer membership, parent and listener,
		// so the rebuild below starts from a bare sprite.
		for (int i = 0; i < GameRoom.getInstance().handCards.length; i++) {
			if (GameRoom.getInstance().handCards[i].sprite != null) {
				GameRoom.getInstance().handCards[i].sprite.setVisible(false);
				scene.removeTouchArea(GameRoom.getInstance().handCards[i].sprite);
				scene.cardLayer
						.detachChild((GameRoom.getInstance().handCards[i].sprite));
				GameRoom.getInstance().handCards[i].sprite
						.setParent((CardGroup) null);
				GameRoom.getInstance().handCards[i].sprite
						.setTouchListener((TouchCallback) null);
			}

		}
		// Sorting runs between teardown and rebuild, so the next loop walks handCards in the new
		// order and appends sprites to the layer in that order.
		GameRoom.getInstance().sortSelfCards();

		for (int i = 0; i < GameRoom.getInstance().handCards.length; i++) {

			if (GameRoom.getInstance().handCards[i].sprite != null
					&& GameRoom.getInstance().handCards[i].state == 0) {
				if (scene.cardLayer
						.findChild(GameRoom.getInstance().handCards[i].sprite) == null) {
					// A sprite still held by another group is detached from it and its parent
					// cleared before it is attached to the card layer.
					if (GameRoom.getInstance().handCards[i].sprite
							.hasParent()) {
						GameRoom.getInstance().handCards[i].sprite
								.getParent().detachChild(
										GameRoom.getInstance().handCards[i].sprite);
						GameRoom.getInstance().handCards[i].sprite
								.setParent((CardGroup) null);
					}
					scene.cardLayer
							.attachChild(GameRoom.getInstance().handCards[i].sprite);
				}
				if (!(scene
						.getTouchAreas()
						.contains(
								GameRoom.getInstance().handCards[i].sprite))) {
					scene.addTouchArea((GameRoom.getInstance().handCards[i].sprite));
				}
				GameRoom.getInstance().handCards[i].sprite
						.setTouchListener((GameRoom.getInstance().handCards[i]));
				GameRoom.getInstance().handCards[i].sprite.setColor(1.0f, 1.0f, 1.0f);
				// Each card gets the same spot, handCardX[8] at cardRowY, so the whole hand is
				// stacked at one x.
				GameRoom.getInstance().handCards[i].sprite
						.setPosition(scene.handCardX[1 + 7], CardGameScene.cardRowY);
				GameRoom.getInstance().handCards[i].sprite.setVisible(true);
			}
		}
		scene.dealStep = 4;
	}
}
