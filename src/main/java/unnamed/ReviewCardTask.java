/*
 * Redraws GameRoom's review cards on the scene's buttonSet layer. Cards in state 1 are hidden,
 * moved to x 800 and cleared from the layer. Cards in state 0 go into consecutive child slots from
 * index 3 in array order, scaled to 0.49 and shown. Slots without a sprite, and cards in any other
 * state, are skipped.
 */
package unnamed;

class ReviewCardTask
implements Runnable
{
    final CardGameScene table;

    ReviewCardTask(CardGameScene table)
    {
        this.table = table;
    }

    @Override
    public void run()
    {
        DebugLog.log("[paintReviewCard].count=" + this.table.buttonSet.getChildCount());
        // review cards are placed starting at child index 3 of the layer
        int layerIndex = 3;
        for (int cardIndex = 0; cardIndex < GameRoom.getInstance().reviewCards.length; cardIndex++) {
            if (GameRoom.getInstance().reviewCards[cardIndex].sprite == null) continue;
            switch (GameRoom.getInstance().reviewCards[cardIndex].state) {
                default: break;
                case 1: {
                    GameRoom.getInstance().reviewCards[cardIndex].sprite.setVisible(false);
                    GameRoom.getInstance().reviewCards[cardIndex].sprite.setPosition(800.0f, 0.0f);
                    GameRoom.getInstance().reviewCards[cardIndex].clearCard(this.table.buttonSet);
                    break;
                }
                case 0: {
                    int childIndex = this.table.buttonSet.getChildIndex(GameRoom.getInstance().reviewCards[cardIndex].sprite);
                    DebugLog.log("[paintReviewCard].id=" + childIndex);
                    // A negative index means the sprite is not a child of buttonSet, so it is
                    // released from any other parent before being inserted at layerIndex.
                    if (childIndex < 0) {
                        if (GameRoom.getInstance().reviewCards[cardIndex].sprite.hasParent()) {
                            if (this.table.buttonSet.findChild((Actor)GameRoom.getInstance().reviewCards[cardIndex].sprite) != null) {
                                GameRoom.getInstance().reviewCards[cardIndex].sprite.getParent().detachChild(GameRoom.getInstance().reviewCards[cardIndex].sprite);
                            }
                            GameRoom.getInstance().reviewCards[cardIndex].sprite.setParent((CardGroup) null);
                        }
                        this.table.buttonSet.attachChildAt(GameRoom.getInstance().reviewCards[cardIndex].sprite, layerIndex);
                    } else if (childIndex != layerIndex) {
                        this.table.buttonSet.setChildIndex(GameRoom.getInstance().reviewCards[cardIndex].sprite, layerIndex);
                    }
                    DebugLog.log("[[[[paintReviewCard]]]]=" + this.table.buttonSet.getChildIndex(GameRoom.getInstance().reviewCards[cardIndex].sprite));
                    ++layerIndex;
                    // 0.49 matches the scale that initCardSprites gives reviewCards.
                    GameRoom.getInstance().reviewCards[cardIndex].sprite.setScale(0.49F);
                    GameRoom.getInstance().reviewCards[cardIndex].sprite.setVisible(true);
                }
            }
        }
    }
}
