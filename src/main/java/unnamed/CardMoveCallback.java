/*
 * Sprite that serves as its own move callback: when a MoveAction ends, it unregisters that action
 * and sets the table controller's moveFinished flag.
 */
package unnamed;

public class CardMoveCallback extends SpriteBase implements  MoveActionCallback{
	public CardMoveCallback(float x, float y, Texture2 pTextureRegion) {
		super(x, y, pTextureRegion);
	};
	@Override
	public void onUpdate() {
		
	}
	@Override
	public void onMoveEnd(MoveAction pMoveAnimation) {
		unregisterUpdateHandler(pMoveAnimation);
		GameController.getInstance().getTableController().moveFinished = true;
	}
}
