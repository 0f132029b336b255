/*
 * Holds twelve fields, each with its own presence flag. Four are enums, two are nested messages (a
 * CardList and a TypedValue), and six are int32 values. The message is initialized only when every
 * flag is set and the nested TypedValue reports itself initialized. writeTo and getSerializedSize
 * visit the fields in field-number order and skip any that are absent, with the size cached after
 * the first call. Enum and message fields get non-null defaults from setDefaults, so their getters
 * return a constant or a default instance even before a value is set. GameStateBuilder2 writes the
 * package-private fields directly.
 */
package unnamed;

import java.io.IOException;

public final class GameState4 extends GeneratedMessageLite {
    private static final GameState4 DEFAULT_INSTANCE;
    boolean hasRole;
    TrustLevel role;
    boolean hasSeat;
    int seat = 0;
    boolean hasScore;
    int score = 0;
    boolean hasBidLevel;
    CallScoreResult bidLevel;
    boolean hasPhase;
    CallLordResult phase;
    boolean hasDealer;
    GrabLordResult dealer;
    boolean hasCards;
    /**
     * A nested message written under field 7 as a length-delimited block.
     */
    CardList cards;
    boolean hasPlays;
    /**
     * A nested message under field 8. Its own isInitialized also decides whether this message is
     * initialized.
     */
    TypedValue plays;
    boolean hasTimeout;
    int timeout = 0;
    boolean hasRound;
    int round = 0;
    boolean hasTurn;
    int turn = 0;
    boolean hasWinner;
    int winner = 0;
    /**
     * Cached encoded size; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Used only for the default instance, which skips setDefaults here and runs it from the static
     * block after ProtoInit.init().
     */
    private GameState4(boolean z) {
    }

    GameState4() {
        setDefaults();
    }

    public static GameState4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GameStateBuilder2 newBuilder() {
        return GameStateBuilder2.create();
    }

    private void setDefaults() {
        this.role = TrustLevel.UN_TRUST;
        this.bidLevel = CallScoreResult.CALL_SCORE_0;
        this.phase = CallLordResult.CALL_LORD_NULL;
        this.dealer = GrabLordResult.GRAB_LORD_NO_QUA;
        this.cards = CardList.getDefaultInstance();
        this.plays = TypedValue.getDefaultInstance();
    }

    public final boolean isInitialized() {
        // All twelve presence flags are required. A message with every flag set but an incomplete
        // nested TypedValue still fails.
        return this.hasRole && this.hasSeat && this.hasScore && this.hasBidLevel && this.hasPhase && this.hasDealer && this.hasCards && this.hasPlays && this.hasTimeout && this.hasRound && this.hasTurn && this.hasWinner && getPlays().isInitialized();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called for its side effect of filling the size cache; the result is unused.
        getSerializedSize();
        if (hasRole()) {
            // Enums are written as their numeric values.
            codedOutputStream.writeUInt32(1, getRole().getNumber());
        }
        if (hasSeat()) {
            codedOutputStream.writeInt32(2, getSeat());
        }
        if (hasScore()) {
            codedOutputStream.writeInt32(3, getScore());
        }
        if (hasBidLevel()) {
            codedOutputStream.writeUInt32(4, getBidLevel().getNumber());
        }
        if (hasPhase()) {
            codedOutputStream.writeUInt32(5, getPhase().getNumber());
        }
        if (hasDealer()) {
            codedOutputStream.writeUInt32(6, getDealer().getNumber());
        }
        if (hasCards()) {
            // writeMessage emits the tag, a length prefix and then the nested message's bytes.
            codedOutputStream.writeMessage(7, getCards());
        }
        if (hasPlays()) {
            codedOutputStream.writeMessage(8, getPlays());
        }
        if (hasTimeout()) {
            codedOutputStream.writeInt32(9, getTimeout());
        }
        if (hasRound()) {
            codedOutputStream.writeInt32(10, getRound());
        }
        if (hasTurn()) {
            codedOutputStream.writeInt32(11, getTurn());
        }
        if (hasWinner()) {
            codedOutputStream.writeInt32(12, getWinner());
        }
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        int i2 = this.memoizedSerializedSize;
        // Every field number is 15 or less, so each tag takes one byte. Seat 1 and timeout 15
        // alone give 2 + 2 = 4 bytes.
        if (i2 != -1) {
            return i2;
        }
        if (hasRole()) {
            i = 0 + CodedOutputStream.computeSInt32Size(1, getRole().getNumber());
        }
        if (hasSeat()) {
            i += CodedOutputStream.computeInt32Size(2, getSeat());
        }
        if (hasScore()) {
            i += CodedOutputStream.computeInt32Size(3, getScore());
        }
        if (hasBidLevel()) {
            i += CodedOutputStream.computeSInt32Size(4, getBidLevel().getNumber());
        }
        if (hasPhase()) {
            i += CodedOutputStream.computeSInt32Size(5, getPhase().getNumber());
        }
        if (hasDealer()) {
            i += CodedOutputStream.computeSInt32Size(6, getDealer().getNumber());
        }
        if (hasCards()) {
            // The nested size covers the nested message's own serialized size plus its tag and
            // length prefix.
            i += CodedOutputStream.computeMessageSize(7, getCards());
        }
        if (hasPlays()) {
            i += CodedOutputStream.computeMessageSize(8, getPlays());
        }
        if (hasTimeout()) {
            i += CodedOutputStream.computeInt32Size(9, getTimeout());
        }
        if (hasRound()) {
            i += CodedOutputStream.computeInt32Size(10, getRound());
        }
        if (hasTurn()) {
            i += CodedOutputStream.computeInt32Size(11, getTurn());
        }
        if (hasWinner()) {
            i += CodedOutputStream.computeInt32Size(12, getWinner());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    public boolean hasRole() {
        return this.hasRole;
    }

    public TrustLevel getRole() {
        return this.role;
    }

    public boolean hasSeat() {
        return this.hasSeat;
    }

    public int getSeat() {
        return this.seat;
    }

    public boolean hasScore() {
        return this.hasScore;
    }

    public int getScore() {
        return this.score;
    }

    public boolean hasBidLevel() {
        return this.hasBidLevel;
    }

    public CallScoreResult getBidLevel() {
        return this.bidLevel;
    }

    public boolean hasPhase() {
        return this.hasPhase;
    }

    public CallLordResult getPhase() {
        return this.phase;
    }

    public boolean hasDealer() {
        return this.hasDealer;
    }

    public GrabLordResult getDealer() {
        return this.dealer;
    }

    public boolean hasCards() {
        return this.hasCards;
    }

    public CardList getCards() {
        return this.cards;
    }

    public boolean hasPlays() {
        return this.hasPlays;
    }

    public TypedValue getPlays() {
        return this.plays;
    }

    public boolean hasTimeout() {
        return this.hasTimeout;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public boolean hasRound() {
        return this.hasRound;
    }

    public int getRound() {
        return this.round;
    }

    public boolean hasTurn() {
        return this.hasTurn;
    }

    public int getTurn() {
        return this.turn;
    }

    public boolean hasWinner() {
        return this.hasWinner;
    }

    public int getWinner() {
        return this.winner;
    }

    static {
        DEFAULT_INSTANCE = new GameState4(true);
        ProtoInit.init();
        // Gives the shared default instance its enum constants and nested default messages.
        DEFAULT_INSTANCE.setDefaults();
    }
}
