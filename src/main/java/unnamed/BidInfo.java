/*
 * Holds one optional int32 score as a protobuf-lite message, written as field 1 only when its
 * has-flag is set. BidInfoBuilder fills the package-private fields directly and hands the instance
 * out. Both isInitialized and the builder's build require the score to be present.
 */
package unnamed;

import java.io.IOException;

final public class BidInfo extends GeneratedMessageLite {
    private BidInfo(boolean flag) {
    }

    /**
     * Built by the private constructor, which skips initFields; the static block runs initFields
     * once ProtoInit.init() has run.
     */
    private static final BidInfo DEFAULT_INSTANCE = new BidInfo(true);

    static {
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }

    int score = 0;
    boolean hasScore;

    public static BidInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BidInfoBuilder newBuilder() {
        return BidInfoBuilder.create();
    }

    /**
     * -1 marks the size as not yet computed; getSerializedSize stores its sum here and returns it
     * on later calls.
     */
    private int memoizedSerializedSize = -1;

    BidInfo() {
        initFields();
    }

    private void initFields() {
    }

    @Override
    public int getSerializedSize() {
        int i = memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (hasScore()) {
            i += CodedOutputStream.computeInt32Size(1, getScore());
        }
        memoizedSerializedSize = i;
        return i;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream)
            throws IOException {
        // Fills the memoized size before any field is written.
        getSerializedSize();
        if (hasScore()) {
            codedOutputStream.writeInt32(1, getScore());
        }
    }

    public boolean hasScore() {
        return hasScore;
    }

    public int getScore() {
        return score;
    }

    public final boolean isInitialized() {
        return hasScore;
    }
}
