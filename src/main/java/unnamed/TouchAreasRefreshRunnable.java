/*
 * Clears touch from every hand card sprite that has it, then re-registers each of the scene's
 * player buttons. The size of the touch-area list and each button's membership are logged before
 * and after.
 */
package unnamed;

import com.og.base.log.OGLogger;

class TouchAreasRefreshRunnable implements Runnable {

	final CardGameScene scene;

	TouchAreasRefreshRunnable(CardGameScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		// 重绑定触摸区域
		OGLogger.writeLog1("[getTouchAreas()]." + scene.getTouchAreas().size(),
				false);

		// Only sprites that are already registered are removed, so the count logged after this
		// loop drops by the number of hand cards that had touch.
		for (int i = 0; i < GameRoom.getInstance().handCards.length; i++) {

			if (GameRoom.getInstance().handCards[i].sprite != null
					&& scene.getTouchAreas().contains(
							GameRoom.getInstance().handCards[i].sprite)) {
				scene.removeTouchArea(GameRoom.getInstance().handCards[i].sprite);
			}
		}
		OGLogger.writeLog1("[getTouchAreas()]=" + scene.getTouchAreas().size(),
				false);

		for (int i = 0; i < scene.playerButtons.length; i++) {
			// Removing a registered button before adding it means the add that follows works the
			// same whether or not the button was already registered.
			if (scene.getTouchAreas().contains(scene.playerButtons[i])) {
				scene.removeTouchArea(scene.playerButtons[i]);
			}
			OGLogger.writeLog1("[mSpBtnNewGame]1"
					+ (scene.getTouchAreas()
							.contains(scene.playerButtons[i])), false);
			scene.addTouchArea(scene.playerButtons[i]);
			OGLogger.writeLog1("[mSpBtnNewGame]2"
					+ (scene.getTouchAreas()
							.contains(scene.playerButtons[i])), false);

		}
	}
}
