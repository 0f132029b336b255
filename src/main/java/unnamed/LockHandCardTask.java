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
		for (int i = 0; i < GameData.getInstance().handCardViews.length; i++) {
			if (lock) {
				GameData.getInstance().handCardViews[i].locked = true;
				if (GameData.getInstance().handCardViews[i].sprite != null) {
					GameData.getInstance().handCardViews[i].sprite.enabled = false;
				}
			} else {
				GameData.getInstance().handCardViews[i].locked = false;
				if (GameData.getInstance().handCardViews[i].sprite != null) {
					GameData.getInstance().handCardViews[i].sprite.enabled = true;
				}
			}
		}
	}
}
