/*
 * Removes one touchable card sprite from the scene's touch areas when run.
 */
package unnamed;

class CardTouchRunnable implements Runnable {

	final CardGameScene scene;
	final TouchableSprite card;

	CardTouchRunnable(CardGameScene scene, TouchableSprite card) {
		this.scene = scene;
		this.card = card;
	}

	@Override
	public void run() {
		scene.removeTouchArea(card);
	}
}
