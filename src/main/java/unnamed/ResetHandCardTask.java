package unnamed;

class ResetHandCardTask implements Runnable {
	final GameController controller;

	ResetHandCardTask(GameController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		for (int i = 0; i < GameRoom.getInstance().handCardViews.length; i++) {
			GameRoom.getInstance().handCardViews[i].locked = false;
			if (GameRoom.getInstance().handCardViews[i].sprite != null) {
				GameRoom.getInstance().handCardViews[i].sprite.enabled = true;
				GameRoom.getInstance().handCardViews[i].sprite.setColor(1.0F, 1.0F, 1.0F);
				GameRoom.getInstance().handCardViews[i].baseY = CardGameScene.HAND_CARD_BASE_Y;
				GameRoom.getInstance().handCardViews[i].selected = false;
			}
		}
	}
}
