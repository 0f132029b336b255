/*
 * Redraws the local player's hand from GameRoom.handCards on the scene's card layer. It can first
 * reposition the cards and strip every sprite from the layer and from touch input. It then
 * re-attaches each state-0 card sprite with its touch listener and clears each state-1 card. If
 * the scene's resumeHandCard flag is set, the first res card may also be redrawn.
 */
package unnamed;

class DrawHandCardRunnable implements Runnable {

	final CardGameScene scene;
	final boolean resetIndex;
	final boolean clearExisting;

	DrawHandCardRunnable(CardGameScene scene, boolean resetIndex, boolean clearExisting) {
		this.scene = scene;
		this.resetIndex = resetIndex;
		this.clearExisting = clearExisting;
	}

	@Override
	public void run() {
		DebugLog.log("[drawHandCard].(postRunnable).mResumeHandCard="
				+ scene.resumeHandCard);
		if (resetIndex) {
			// The scene repositions the cards with -1 before any sprite is attached.
			scene.reposHandCards(-1);
		}
		if (clearExisting) {
			// Full teardown: each sprite loses visibility, touch, its place on the layer, its
			// parent and its listener, so the loop below finds it missing and re-adds it from
			// scratch.
			for (int i = 0; i < GameRoom.getInstance().handCards.length; i++) {

				if (GameRoom.getInstance().handCards[i].sprite != null) {
					GameRoom.getInstance().handCards[i].sprite
							.setVisible(false);
					scene.removeTouchArea((GameRoom.getInstance().handCards[i].sprite));

					scene.cardLayer
							.detachChild((GameRoom.getInstance().handCards[i].sprite));
					GameRoom.getInstance().handCards[i].sprite
							.setParent((CardGroup) null);
					GameRoom.getInstance().handCards[i].sprite
							.setTouchListener((TouchCallback) null);

				}
			}
		}
		for (int i = 0; i < GameRoom.getInstance().handCards.length; i++) {
			DebugLog.log("[drawHandCard].card="
					+ GameRoom.getInstance().handCards[i].sprite + "/"
					+ GameRoom.getInstance().handCards[i].state);

			if (GameRoom.getInstance().handCards[i].sprite != null) {
				switch (GameRoom.getInstance().handCards[i].state) {
				case 0:
					DebugLog.log("[addcard]"
							+ scene.cardLayer
									.findChild(GameRoom.getInstance().handCards[i].sprite));
					// The sprite is attached only if the card layer does not already hold it. A
					// sprite still owned by another group is detached from that group and its
					// parent is cleared first, so two groups never hold it at once.
					if (scene.cardLayer
							.findChild(GameRoom.getInstance().handCards[i].sprite) == null) {
						DebugLog.log("[addcard]."
								+ i
								+ "/hasParent()="
								+ GameRoom.getInstance().handCards[i].sprite
										.getParent());
						if (GameRoom.getInstance().handCards[i].sprite
								.hasParent()) { // 有父节点先删除

							GameRoom.getInstance().handCards[i].sprite
									.getParent().detachChild(
											GameRoom.getInstance().handCards[i].sprite);
							GameRoom.getInstance().handCards[i].sprite
									.setParent((CardGroup) null);
						}
						scene.cardLayer.attachChild(GameRoom.getInstance().handCards[i].sprite);// 添加到图层中

					}
					// Touch is registered only if the sprite is not already registered and
					// gameState is not 8; the listener, white color and visibility are set in
					// every case.
					if (!(scene
							.getTouchAreas()
							.contains(
									GameRoom.getInstance().handCards[i].sprite))
							&& (GameRoom.getInstance().gameState != 8)) {
						scene.addTouchArea((GameRoom.getInstance().handCards[i].sprite));
					}
					GameRoom.getInstance().handCards[i].sprite
							.setTouchListener((GameRoom.getInstance().handCards[i]));
					GameRoom.getInstance().handCards[i].sprite.setColor(1.0f, 1.0f, 1.0f);
					GameRoom.getInstance().handCards[i].sprite.setVisible(true);
					break;
				// State-1 cards are hidden, parked at (800, 0) and cleared from the card layer.
				case 1:
					GameRoom.getInstance().handCards[i].sprite
							.setVisible(false);
					GameRoom.getInstance().handCards[i].sprite.setPosition(800, 0);
					GameRoom.getInstance().handCards[i].clearCard(scene.cardLayer);
					break;
				}
			}
		}

		// resumeHandCard works as a one-shot flag. It is cleared before the conditions are
		// checked, so the request is dropped even when the res card is not drawn.
		if (scene.resumeHandCard) {
			scene.resumeHandCard = false;
			if ((GameRoom.getInstance().gameState != 8)
					&& (GameRoom.getInstance().resCards[0] != null)
					&& (GameRoom.getInstance().resCards[0].sprite != null)
					&& (GameRoom.getInstance().resCards[0].value != 54)) {
				// The res card is unlocked and drawn only when gameState is not 8, the first res
				// card and its sprite exist, and its value is not 54.
				scene.resCardLocked = false;
				scene.drawResCard(true);
			}
		}
	}
}
