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
		for (int i = 0; i < GameRoom.getInstance().handCardViews.length; i++) {
			if (lock) {
				GameRoom.getInstance().handCardViews[i].locked = true;
				if (GameRoom.getInstance().handCardViews[i].sprite != null) {
					GameRoom.getInstance().handCardViews[i].sprite.enabled = false;
				}
			} else {
				GameRoom.getInstance().handCardViews[i].locked = false;
				if (GameRoom.getInstance().handCardViews[i].sprite != null) {
					GameRoom.getInstance().handCardViews[i].sprite.enabled = true;
				}
			}
		}
	}
}
