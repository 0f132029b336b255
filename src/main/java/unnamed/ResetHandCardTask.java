/*
 * Runnable queued by GameController.resetHandCards that unlocks every hand card and, for each card
 * with a sprite, re-enables it, restores white colour, moves it back to CardGameScene.cardRowY and
 * clears its selection.
 */
package unnamed;

class ResetHandCardTask implements Runnable {
	final GameController controller;

	ResetHandCardTask(GameController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		for (int i = 0; i < GameRoom.getInstance().handCards.length; i++) {
			GameRoom.getInstance().handCards[i].locked = false;
			if (GameRoom.getInstance().handCards[i].sprite != null) {
				GameRoom.getInstance().handCards[i].sprite.enabled = true;
				GameRoom.getInstance().handCards[i].sprite.setColor(1.0F, 1.0F, 1.0F);
				GameRoom.getInstance().handCards[i].positionY = CardGameScene.cardRowY;
				GameRoom.getInstance().handCards[i].selected = false;
			}
		}
	}
}
