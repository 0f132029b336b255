package unnamed;

class ResetHandCardTask implements Runnable {
	final GameController controller;

	ResetHandCardTask(GameController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		for (int i = 0; i < GameData.getInstance().handCardViews.length; i++) {
			GameData.getInstance().handCardViews[i].locked = false;
			if (GameData.getInstance().handCardViews[i].sprite != null) {
				GameData.getInstance().handCardViews[i].sprite.enabled = true;
				GameData.getInstance().handCardViews[i].sprite.setColor(1.0F, 1.0F, 1.0F);
				GameData.getInstance().handCardViews[i].baseY = CardGameScene.HAND_CARD_BASE_Y;
				GameData.getInstance().handCardViews[i].selected = false;
			}
		}
	}
}
