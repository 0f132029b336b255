/*
 * Rebuilds the local hand after the magic card lands. It drops the flying magicSprite, calls
 * isLaizi on each card, and reapplies setMagicValue to cards whose laiziFlag is set. It then
 * clears touch from every card-layer child, sorts and repositions the self player's cards,
 * reorders state-0 sprites on the layer from index 0 upward, and clears state-1 cards. Finally,
 * when the self player's sortEnabled is set, it redraws the seen cards once a landlord exists, or
 * the take-card scene otherwise.
 */
package unnamed;

class RefreshMagicHandRunnable implements Runnable {

	final CardGameScene scene;

	RefreshMagicHandRunnable(CardGameScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		scene.cardLayer.detachChild(scene.magicSprite);
		scene.magicSprite = null;
		scene.cardLayer.getChildCount();
		for (int i = 0; i < GameRoom.getInstance().handCards.length; i++) {
			if (GameRoom.getInstance().handCards[i] == null) {
				continue;
			}
			// isLaizi is run over the whole hand before the next loop reads laiziFlag, so no value
			// changes while the checks are still running.
			GameRoom.getInstance().handCards[i].isLaizi();
		}

		for (int i = 0; i < GameRoom.getInstance().handCards.length; i++) {
			if (GameRoom.getInstance().handCards[i] == null) {
				continue;
			}
			if (!GameRoom.getInstance().handCards[i].laiziFlag) {
				continue;
			}
			GameRoom.getInstance().handCards[i].setMagicValue(GameRoom.getInstance().handCards[i].value, true);
		}
		// Each child of the card layer is cast to TouchableSprite, so the layer must hold only
		// such sprites at this point.
		for (int i = 0; i < scene.cardLayer.getChildCount(); i++) {
			scene.removeTouchArea((TouchableSprite) scene.cardLayer.getChild(i));
		}
		// Only the first getCardCount() entries of handCards take part in the sort.
		GameCard.sortCards(GameRoom.getInstance().handCards, GameRoom.getInstance().getSelfPlayer()
				.getCardCount(), 1);
		scene.reposHandCards(-1);

		// newPos is the next layer index for a shown hand card, so state-0 cards occupy indexes 0,
		// 1, 2 and so on, in hand order. For example, the third state-0 card is moved to index 2
		// wherever it sat before.
		int newPos = 0;

		for (int i = 0; i < GameRoom.getInstance().handCards.length; i++) {
			if (GameRoom.getInstance().handCards[i].sprite == null) {
				continue;
			}
			switch (GameRoom.getInstance().handCards[i].state) {
			case 0:
				if (scene.cardLayer.findChild(GameRoom.getInstance().handCards[i].sprite) == null) {
					if (GameRoom.getInstance().handCards[i].sprite.hasParent()) {
						GameRoom.getInstance().handCards[i].sprite
								.getParent().detachChild(
										GameRoom.getInstance().handCards[i].sprite);
						GameRoom.getInstance().handCards[i].sprite
								.setParent((CardGroup) null);
					}
					// A missing sprite is inserted directly at newPos; a sprite already on the
					// layer is moved there by setChildIndex below.
					scene.cardLayer.attachChildAt(GameRoom.getInstance().handCards[i].sprite, newPos);
				}
				int id = scene.cardLayer.getChildIndex(GameRoom.getInstance().handCards[i].sprite);
				DebugLog.log("[[refreshMagicHandCard]].id=" + id + "/n="
						+ newPos);
				if (id != newPos) {
					DebugLog.log("[setChildIndex] = " + newPos);
					scene.cardLayer.setChildIndex(GameRoom.getInstance().handCards[i].sprite, newPos);
				}
				DebugLog.log("[[refreshMagicHandCard]].cccccccccccccccccccccccccccccurrid="
						+ scene.cardLayer
								.getChildIndex(GameRoom.getInstance().handCards[i].sprite));
				GameRoom.getInstance().handCards[i].sprite.setScale(1.0f);
				GameRoom.getInstance().handCards[i].sprite.setVisible(true);
				if (!(scene.getTouchAreas()
						.contains(GameRoom.getInstance().handCards[i].sprite))) {
					scene.addTouchArea(
							(TouchableSprite) GameRoom.getInstance().handCards[i].sprite);
				}
				GameRoom.getInstance().handCards[i].sprite
						.setTouchListener(GameRoom.getInstance().handCards[i]);
				GameRoom.getInstance().handCards[i].sprite.setColor(1.0f, 1.0f, 1.0f);
				newPos++;
				break;
			case 1:
				GameRoom.getInstance().handCards[i].sprite.setVisible(false);
				GameRoom.getInstance().handCards[i].sprite.setPosition(800, 0);
				GameRoom.getInstance().handCards[i].clearCard(scene.cardLayer);
				break;

			default:
				break;
			}
		}

		if (GameRoom.getInstance().hasLandlord) {
			if (GameRoom.getInstance().getSelfPlayer().sortEnabled) {
				scene.drawSeenCardScene();
			}
		} else {
			if (GameRoom.getInstance().getSelfPlayer().sortEnabled) {
				scene.drawTakeCardCardScene(true, false);
			}
		}
	}
}
