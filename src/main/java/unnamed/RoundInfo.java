/*
 * Carries eight int32 round values, each with its own has-flag, as a protobuf-lite message. Field
 * numbers run 1 seatNo, 2 roundNo, 3 score, 4 bombs, 5 multiplier, 6 turn, 7 count and 8 flags.
 * The order of field declarations has no effect, since getSerializedSize and writeTo fix the wire
 * order and both emit only flagged fields. isInitialized requires all eight flags. Builders are
 * CountersBuilder instances, returned by newBuilder and toBuilder.
 */
package unnamed;

import java.io.IOException;

public final class RoundInfo extends GeneratedMessageLite {
    private RoundInfo(boolean flag) {
    }

    /**
     * Built with the private constructor; instance initializers still run, so the default starts
     * with all flags false and the size uncomputed.
     */
    private static final RoundInfo DEFAULT_INSTANCE = new RoundInfo(true);

    static {
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }
    int score = 0;
    boolean hasScore;
    boolean hasSeatNo;
    int seatNo = 0;
    boolean hasRoundNo;
    int roundNo = 0;

    /**
     * Returns a new builder that has merged the given round.
     */
    public static CountersBuilder toBuilder(RoundInfo countersRoundInfo) {
        return newBuilder().mergeFrom(countersRoundInfo);
    }

    public static RoundInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CountersBuilder newBuilder() {
        return CountersBuilder.create();
    }

    /**
     * Has no initializer but starts at 0 as a Java int field; hasBombs alone decides whether it is
     * written.
     */
    int bombs;
    int count = 0;
    boolean hasBombs;
    int turn = 0;
    boolean hasFlags;
    int multiplier = 0;
    int flags = 0;

    /**
     * -1 is the not-yet-computed marker for the cached size.
     */
    private int memoizedSerializedSize = -1;

    RoundInfo() {
        initFields();
    }

    private void initFields() {
    }

    boolean hasCount;
    boolean hasMultiplier;
    boolean hasTurn;

    @Override
    public int getSerializedSize() {
        // Each flagged field adds its tag and value size. An unflagged field adds nothing even if
        // its value is nonzero, so a message with no flags sums to 0 and caches 0.
        int i = memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (hasSeatNo()) {
            i += CodedOutputStream.computeInt32Size(1, getSeatNo());
        }

        if (hasRoundNo()) {
            i += CodedOutputStream.computeInt32Size(2, getRoundNo());
        }

        if (hasScore()) {
            i += CodedOutputStream.computeInt32Size(3, getScore());
        }

        if (hasBombs()) {
            i += CodedOutputStream.computeInt32Size(4, getBombs());
        }

        if (hasMultiplier()) {
            i += CodedOutputStream.computeInt32Size(5, getMultiplier());
        }

        if (hasTurn()) {
            i += CodedOutputStream.computeInt32Size(6, getTurn());
        }

        if (hasCount()) {
            i += CodedOutputStream.computeInt32Size(7, getCount());
        }

        if (hasFlags()) {
            i += CodedOutputStream.computeInt32Size(8, getFlags());
        }
        memoizedSerializedSize = i;
        return i;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream)
            throws IOException {
        // Primes the cache. The writes below follow field order 1 to 8, the same order in which
        // the size is summed.
        getSerializedSize();
        if (hasSeatNo()) {
            codedOutputStream.writeInt32(1, getSeatNo());
        }

        if (hasRoundNo()) {
            codedOutputStream.writeInt32(2, getRoundNo());
        }

        if (hasScore()) {
            codedOutputStream.writeInt32(3, getScore());
        }

        if (hasBombs()) {
            codedOutputStream.writeInt32(4, getBombs());
        }

        if (hasMultiplier()) {
            codedOutputStream.writeInt32(5, getMultiplier());
        }

        if (hasTurn()) {
            codedOutputStream.writeInt32(6, getTurn());
        }

        if (hasCount()) {
            codedOutputStream.writeInt32(7, getCount());
        }

        if (hasFlags()) {
            codedOutputStream.writeInt32(8, getFlags());
        }
    }

    public boolean hasSeatNo() {
        return hasSeatNo;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public boolean hasRoundNo() {
        return hasRoundNo;
    }

    public int getRoundNo() {
        return roundNo;
    }

    public boolean hasScore() {
        return hasScore;
    }

    public int getScore() {
        return score;
    }

    public boolean hasBombs() {
        return hasBombs;
    }

    public int getBombs() {
        return bombs;
    }

    public boolean hasMultiplier() {
        return hasMultiplier;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public boolean hasTurn() {
        return hasTurn;
    }

    public int getTurn() {
        return turn;
    }

    public boolean hasCount() {
        return hasCount;
    }

    public int getCount() {
        return count;
    }

    public boolean hasFlags() {
        return hasFlags;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * All eight flags are needed; for example, a round with every field except flags set returns
     * false, and a checking build would reject it.
     */
    public final boolean isInitialized() {
        return hasSeatNo && hasRoundNo
                && hasScore && hasBombs
                && hasMultiplier && hasTurn
                && hasCount && hasFlags;
    }

}
