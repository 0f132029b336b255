/*
 * Holds one game-state record with six numbered fields, each with a presence flag, and can size
 * it, write it in protobuf wire form and check that its required parts are present.
 * GameStateBuilder fills the record by writing the package-private fields directly, so it sets
 * each flag together with its value. getSerializedSize and writeTo visit the same fields in the
 * same order, 1 through 6, and skip any field whose flag is false. Each entry in the players list
 * is a GameState4, handled as an embedded message under field 4.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class GameState3 extends GeneratedMessageLite {
    /**
     * Created through the no-init constructor, so it gets its enum and rules defaults only from
     * the static block. Builders compare against this exact instance to skip merging it.
     */
    private static final GameState3 DEFAULT_INSTANCE = new GameState3(true);
    /**
     * A field is counted and written only when its flag is true. A turn set to 0 is therefore
     * written, while an unset turn is not.
     */
    boolean hasTurn;
    boolean hasMode;
    CallType mode;
    boolean hasPhase;
    GameType phase;
    boolean hasRules;
    CardList rules;
    boolean hasScore;
    int turn = 0;
    /**
     * Starts as the shared empty list. The builder swaps in an ArrayList on the first add, and
     * buildPartial wraps that list as unmodifiable.
     */
    List players = Collections.emptyList();
    int score = 0;
    // -1 until the serialized size has been computed
    private int memoizedSerializedSize = -1;

    static {
        // ProtoInit.init() runs before the default instance receives its field defaults.
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }

    GameState3() {
        this.initFields();
    }

    private GameState3(boolean noInit) {
    }

    public static GameState3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static GameStateBuilder newBuilder() {
        return GameStateBuilder.create();
    }
    /**
     * Only mode, phase and rules get defaults here; the numeric fields keep the values from their
     * initializers.
     */
    private void initFields() {
        this.mode = CallType.CALL_TYPE_SCORE;
        this.phase = GameType.GAME_TYPE_NORMAL;
        this.rules = CardList.getDefaultInstance();
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // Example: with only turn=5 and score=300 set, field 1 costs 2 bytes (one tag byte, one
        // varint byte). Field 6 costs 3 bytes, because 300 needs two varint bytes. So 5 is cached.
        if (size == -1) {
            size = 0;
            if (this.hasTurn()) {
                size = 0 + CodedOutputStream.computeInt32Size(1, this.getTurn());
            }

            if (this.hasMode()) {
                size += CodedOutputStream.computeEnumSize(2, this.getMode().getNumber());
            }

            if (this.hasPhase()) {
                size += CodedOutputStream.computeEnumSize(3, this.getPhase().getNumber());
            }

            // Each player adds a tag byte, a length prefix and its own serialized size.
            Iterator iterator = this.getPlayersList().iterator();

            while(iterator.hasNext()) {
                GameState4 player = (GameState4)iterator.next();
                size += CodedOutputStream.computeMessageSize(4, player);
            }

            if (this.hasRules()) {
                size += CodedOutputStream.computeMessageSize(5, this.getRules());
            }

            if (this.hasScore()) {
                size += CodedOutputStream.computeInt32Size(6, this.getScore());
            }

            this.memoizedSerializedSize = size;
        }

        return size;
    }

    public GameState4 getPlayers(int index) {
        return (GameState4)this.players.get(index);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache; the returned value is not used here.
        this.getSerializedSize();
        if (this.hasTurn()) {
            output.writeInt32(1, this.getTurn());
        }

        if (this.hasMode()) {
            output.writeEnum(2, this.getMode().getNumber());
        }

        if (this.hasPhase()) {
            output.writeEnum(3, this.getPhase().getNumber());
        }

        Iterator iterator = this.getPlayersList().iterator();

        while(iterator.hasNext()) {
            GameState4 player = (GameState4)iterator.next();
            output.writeMessage(4, player);
        }

        if (this.hasRules()) {
            output.writeMessage(5, this.getRules());
        }

        if (this.hasScore()) {
            output.writeInt32(6, this.getScore());
        }

    }

    public boolean hasTurn() {
        return this.hasTurn;
    }

    public int getTurn() {
        return this.turn;
    }

    public boolean hasMode() {
        return this.hasMode;
    }

    public CallType getMode() {
        return this.mode;
    }

    public boolean hasPhase() {
        return this.hasPhase;
    }

    public GameType getPhase() {
        return this.phase;
    }

    public List getPlayersList() {
        return this.players;
    }

    public int getPlayersCount() {
        return this.players.size();
    }

    public boolean hasRules() {
        return this.hasRules;
    }

    public CardList getRules() {
        return this.rules;
    }

    public boolean hasScore() {
        return this.hasScore;
    }

    public int getScore() {
        return this.score;
    }

    public final boolean isInitialized() {
        // Score is not required, so a message with every other flag set and no score still passes.
        if (!this.hasTurn || !this.hasMode || !this.hasPhase || !this.hasRules) {
            return false;
        }

        // Each player must itself be initialized, so one incomplete GameState4 fails the whole
        // state.
        Iterator iterator = this.getPlayersList().iterator();

        while(iterator.hasNext()) {
            if (!((GameState4)iterator.next()).isInitialized()) {
                return false;
            }
        }

        return true;
    }
}
