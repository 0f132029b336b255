/*
 * Runnable queued by GameController.lockHandCard that, when run, sets every hand card's locked
 * flag to the stored value and disables or enables each card's sprite to match, skipping cards
 * that have no sprite.
 */
package unnamed;

class LockHandCardTask implements Runnable {
	final GameController controller;
	final boolean lock;

	LockHandCardTask(GameController controller, boolean lock) {
		this.controller = controller;
		this.lock = lock;
	}

	@Override
	public void run() {
		for (int i = 0; i < GameRoom.getInstance().handCards.length; i++) {
			if (lock) {
				GameRoom.getInstance().handCards[i].locked = true;
				if (GameRoom.getInstance().handCards[i].sprite != null) {
					GameRoom.getInstance().handCards[i].sprite.enabled = false;
				}
			} else {
				GameRoom.getInstance().handCards[i].locked = false;
				if (GameRoom.getInstance().handCards[i].sprite != null) {
					GameRoom.getInstance().handCards[i].sprite.enabled = true;
				}
			}
		}
	}
}
