/*
 * Shows or hides the cards in GameRoom.handCardsB according to the scene's seenCardVisible flag.
 * When showing, each state-0 card that is not yet on the card layer is inserted into it, then
 * shown at full color and scale 0.49. When hiding, each sprite is hidden and parked at (800, 0).
 * Entries without a sprite are skipped in both cases.
 */
package unnamed;

class DrawSeenCardsRunnable implements Runnable {

	final CardGameScene scene;

	DrawSeenCardsRunnable(CardGameScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		// Insertion starts at the current last child index and advances once per state-0 card,
		// whether or not that card was newly inserted. For example, with 10 children the first
		// missing card goes in at index 9, ahead of the layer's former last child, which shifts to
		// 10.
		int currId = (scene.cardLayer.getChildCount() - 1);
		for (int i = 0; i < GameRoom.getInstance().handCardsB.length; i++) {
			if (GameRoom.getInstance().handCardsB[i].sprite == null) {
				continue;
			}
			if (scene.seenCardVisible) {
				switch (GameRoom.getInstance().handCardsB[i].state) {
				case 0:
					int id = scene.cardLayer.getChildIndex(GameRoom.getInstance().handCardsB[i].sprite);
					if (id < 0) { // 不存在 需要添加
						// Detaches from the old parent only when the card layer reports that it
						// holds the sprite; the parent link is cleared in either case.
						if (GameRoom.getInstance().handCardsB[i].sprite.hasParent()) {
							if (scene.cardLayer
									.findChild(GameRoom.getInstance().handCardsB[i].sprite) != null) {
								GameRoom.getInstance().handCardsB[i].sprite
										.getParent().detachChild(
												(GameRoom.getInstance().handCardsB[i].sprite));
							}
							GameRoom.getInstance().handCardsB[i].sprite
									.setParent((CardGroup) null);
						}
						scene.cardLayer.attachChildAt(
								GameRoom.getInstance().handCardsB[i].sprite,
								currId);
					}

					DebugLog.log("[[[[drawSeenCard]]]]="
							+ id
							+ "/"
							+ scene.cardLayer
									.getChildIndex(GameRoom.getInstance().handCardsB[i].sprite)
							+ "/" + currId + "/"
							+ GameRoom.getInstance().handCardsB[i].value);
					DebugLog.log("POS::"
							+ GameRoom.getInstance().handCardsB[i].sprite
									.getX()
							+ "/"
							+ GameRoom.getInstance().handCardsB[i].sprite
									.getY());

					currId++;
					GameRoom.getInstance().handCardsB[i].sprite.setColor(1.0f, 1.0f,
							1.0f);
					GameRoom.getInstance().handCardsB[i].sprite.setScale(0.49f);
					GameRoom.getInstance().handCardsB[i].sprite.setVisible(true);
					break;
				}
			} else {
				GameRoom.getInstance().handCardsB[i].sprite.setVisible(false);
				GameRoom.getInstance().handCardsB[i].sprite.setPosition(800, 0);
			}
		}
	}
}
