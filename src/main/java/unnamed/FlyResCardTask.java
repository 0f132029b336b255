/*
 * Places the three reserve cards of GameRoom on the scene's overlay layer, each hidden at its
 * start point in cardMovePos, then arms the scene's fly state. Rooms of game type 8 are left
 * untouched.
 */
package unnamed;

class FlyResCardTask
implements Runnable
{
    final CardGameScene table;

    FlyResCardTask(CardGameScene table)
    {
        this.table = table;
    }

    @Override
    public void run()
    {
        if (GameRoom.getInstance().gameType == 8) {
            return;
        }
        // Cards without a sprite are skipped, and so are cards that still hold the blank value 54
        // that initResCards gives them.
        for (int i = 0; i < 3; i++) {
            if (GameRoom.getInstance().resCards[i].sprite == null) continue;
            if (GameRoom.getInstance().resCards[i].value == 54) continue;
            if (this.table.overlayLayer.findChild((Actor)GameRoom.getInstance().resCards[i].sprite) == null) {
                this.table.overlayLayer.attachChild(GameRoom.getInstance().resCards[i].sprite);
            } else {
                // A card that is already on the overlay and visible ends the whole loop, and the
                // later reserve cards are left as they are.
                if (GameRoom.getInstance().resCards[i].value != 54 && GameRoom.getInstance().resCards[i].sprite.isVisible()) break;
                if (GameRoom.getInstance().resCards[i].sprite.hasParent()) {
                    GameRoom.getInstance().resCards[i].sprite.getParent().detachChild(GameRoom.getInstance().resCards[i].sprite);
                    GameRoom.getInstance().resCards[i].sprite.setParent((CardGroup) null);
                    this.table.overlayLayer.attachChild(GameRoom.getInstance().resCards[i].sprite);
                }
                // Moving the card to the child count puts it last among the layer's children.
                this.table.overlayLayer.setChildIndex(GameRoom.getInstance().resCards[i].sprite, this.table.overlayLayer.getChildCount());
            }
            GameRoom.getInstance().resCards[i].sprite.setPosition(this.table.cardMovePos[i][0], this.table.cardMovePos[i][1]);
            GameRoom.getInstance().resCards[i].sprite.setVisible(false);
            DebugLog.log("[flyResCardStart].mCardRes[" + i + "].setVisible(false)");
        }
        // These three assignments also run when the loop ended early.
        this.table.flyIndex = 0;
        this.table.flyTimer = 0;
        this.table.flying = true;
    }
}
