/*
 * Holds two optional int32 values as a protobuf-lite message: score as field 1 and bonus as field
 * 2. Each is emitted only when its has-flag is set. ScoreInfoBuilder fills the package-private
 * fields directly. isInitialized, and therefore a checking build, needs both flags.
 */
package unnamed;

import java.io.IOException;

final public class ScoreInfo extends GeneratedMessageLite {
    private ScoreInfo(boolean flag) {
    }

    /**
     * Created without initFields; the static block calls it after ProtoInit.init().
     */
    private static final ScoreInfo DEFAULT_INSTANCE = new ScoreInfo(true);

    static {
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }

    int score = 0;
    boolean hasScore;
    boolean hasBonus;
    int bonus = 0;

    public static ScoreInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ScoreInfoBuilder newBuilder() {
        return ScoreInfoBuilder.create();
    }

    /**
     * -1 until getSerializedSize first runs; the sum is cached from then on.
     */
    private int memoizedSerializedSize = -1;

    ScoreInfo() {
        initFields();
    }

    private void initFields() {
    }

    @Override
    public int getSerializedSize() {
        // Sums only the flagged fields: score alone contributes one entry, and with neither flag
        // set the result is 0.
        int i = memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (hasScore()) {
            i += CodedOutputStream.computeInt32Size(1, getScore());
        }

        if (hasBonus()) {
            i += CodedOutputStream.computeInt32Size(2, getBonus());
        }
        memoizedSerializedSize = i;
        return i;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream)
            throws IOException {
        // Primes the cached size; fields are then written in number order, 1 before 2.
        getSerializedSize();
        if (hasScore()) {
            codedOutputStream.writeInt32(1, getScore());
        }

        if (hasBonus()) {
            codedOutputStream.writeInt32(2, getBonus());
        }
    }

    public boolean hasScore() {
        return hasScore;
    }

    public int getScore() {
        return score;
    }

    public boolean hasBonus() {
        return hasBonus;
    }

    public int getBonus() {
        return bonus;
    }

    /**
     * Both must be set; a message with only a score returns false.
     */
    public final boolean isInitialized() {
        return hasScore && hasBonus;
    }
}
