/*
 * Holds four required fields: player, round, outcome and score. Each has a has-flag set by
 * TurnBuilder, and the set ones are written as fields 1 to 4. outcome is a CallScoreResult written
 * as its enum number, and it defaults to CALL_SCORE_0 through initFields. isInitialized needs all
 * four flags. The serialized size is computed on first request and cached.
 */
package unnamed;

import java.io.IOException;

public final class Turn extends GeneratedMessageLite {

    /**
     * Built without initFields; the static block sets its outcome.
     */
    private static final Turn defaultInstance = new Turn(true);

    public static Turn getDefaultInstance() {
        return defaultInstance;
    }

    public static TurnBuilder newBuilder() {
        return TurnBuilder.create();
    }

    public final boolean isInitialized() {
        return hasPlayer && hasRound && hasOutcome && hasScore;
    }


    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        getSerializedSize();
        if (hasPlayer()) {
            output.writeInt32(1, getPlayer());
        }
        if (hasRound()) {
            output.writeInt32(2, getRound());
        }
        if (hasOutcome()) {
            output.writeUInt32(3, getOutcome().getNumber());
        }
        if (hasScore()) {
            output.writeInt32(4, getScore());
        }
    }

    /**
     * -1 marks the cache as empty.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int sz = memoizedSerializedSize;
        if (sz != -1) return sz;

        sz = 0;
        if (hasPlayer()) {
            sz += CodedOutputStream.computeInt32Size(1, getPlayer());
        }
        if (hasRound()) {
            sz += CodedOutputStream.computeInt32Size(2, getRound());
        }
        if (hasOutcome()) {
            sz += CodedOutputStream.computeSInt32Size(3, getOutcome().getNumber());
        }
        if (hasScore()) {
            sz += CodedOutputStream.computeInt32Size(4, getScore());
        }
        memoizedSerializedSize = sz;
        return sz;
    }

    private Turn(boolean throwAway) {}

    Turn() {
        initFields();
    }

    boolean hasPlayer;
    int player = 0;
    public boolean hasPlayer() { return hasPlayer; }
    public int getPlayer() { return player; }

    boolean hasRound;
    int round = 0;
    public boolean hasRound() { return hasRound; }
    public int getRound() { return round; }

    boolean hasOutcome;
    CallScoreResult outcome;
    public boolean hasOutcome() { return hasOutcome; }
    public CallScoreResult getOutcome() { return outcome; }

    boolean hasScore;
    int score = 0;
    public boolean hasScore() { return hasScore; }
    public int getScore() { return score; }

    /**
     * Gives outcome a non-null default so getOutcome works before setOutcome.
     */
    private void initFields() {
        outcome = CallScoreResult.CALL_SCORE_0;
    }

    static {
        ProtoInit.init();
        defaultInstance.initFields();
    }
}
