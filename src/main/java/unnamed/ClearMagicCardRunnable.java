/*
 * Detaches the scene's magicSpriteDisp from the card layer when run, then clears that field.
 */
package unnamed;

class ClearMagicCardRunnable implements Runnable {

	final CardGameScene scene;

	ClearMagicCardRunnable(CardGameScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		scene.cardLayer
				.detachChild(scene.magicSpriteDisp);
		scene.magicSpriteDisp = null;
	}
}
