/*
 * Redraws the played cards of the seat rows from fromSeat up to, but not including, toSeat on the
 * scene's trickLayer. When animate is set, the scene first repositions each row. Cards in state 1
 * are hidden, moved to x 800 and cleared from the layer. Cards in state 0 are attached if needed,
 * placed at their stored positionX and positionY, tinted white and shown. The seat field is only
 * logged.
 */
package unnamed;

class TakeoutDrawTask
implements Runnable
{
    final CardGameScene table;
    final boolean animate;
    /**
     * fromSeat and toSeat form a half-open range of takeoutCards rows: 0 and 3 cover all three
     * seats, while 1 and 2 cover only seat 1.
     */
    final int fromSeat;
    final int toSeat;
    final int seat;

    TakeoutDrawTask(CardGameScene table, boolean animate, int fromSeat, int toSeat, int seat)
    {
        this.table = table;
        this.animate = animate;
        this.fromSeat = fromSeat;
        this.toSeat = toSeat;
        this.seat = seat;
    }

    @Override
    public void run()
    {
        if (this.animate) {
            // Any position that reposTableCards writes is in place before the loop below reads
            // positionX and positionY.
            for (int seatIndex = this.fromSeat; seatIndex < this.toSeat; seatIndex++) {
                this.table.reposTableCards(seatIndex);
            }
        }
        DebugLog.log("[drawTakeoutCard].seat=" + this.seat + "/count=" + this.table.trickLayer.getChildCount());
        for (int seatIndex = this.fromSeat; seatIndex < this.toSeat; seatIndex++) {
            for (int cardIndex = 0; cardIndex < GameRoom.getInstance().takeoutCards[seatIndex].length; cardIndex++) {
                DebugLog.log("[drawTakeoutCard][" + cardIndex + "].m_spCard=" + GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite + "/" + GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].state + "/" + GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].value + "/laizi=" + GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].laiziFlag);
                if (GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite == null) continue;
                DebugLog.log("[drawTakeoutCard][" + cardIndex + "].m_iState=" + GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].state);
                // States other than 0 and 1 leave the sprite as it is.
                switch (GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].state) {
                    default: break;
                    case 1: {
                        GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite.setVisible(false);
                        GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite.setPosition(800.0f, 0.0f);
                        GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].clearCard(this.table.trickLayer);
                        break;
                    }
                    case 0: {
                        int childIndex = this.table.trickLayer.getChildIndex(GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite);
                        DebugLog.log("[drawTakeoutCard].id=" + childIndex);
                        // A sprite that is not yet on trickLayer is taken from its old parent and
                        // appended after the layer's existing children; unlike ReviewCardTask, the
                        // child order is not adjusted afterwards.
                        if (childIndex < 0) {
                            if (GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite.hasParent()) {
                                GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite.getParent().detachChild(GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite);
                                GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite.setParent((CardGroup) null);
                            }
                            this.table.trickLayer.attachChild(GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite);
                        }
                        DebugLog.log("[drawTakeoutCard].newId=" + this.table.trickLayer.getChildIndex(GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite) + "/" + GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite.getX() + "/" + GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite.getY() + "/" + GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].positionX + "/" + GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].positionY);
                        GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite.setPosition(GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].positionX, GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].positionY);
                        // Full white resets any earlier tint, so the card shows its own colours.
                        GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite.setColor(1.0f, 1.0f, 1.0f);
                        GameRoom.getInstance().takeoutCards[seatIndex][cardIndex].sprite.setVisible(true);
                    }
                }
            }
        }
    }
}
