/*
 * Carries four fields (seat, bid type, score and multiplier), each with its own presence flag, and
 * all four must be set for isInitialized to pass. writeTo emits only the fields whose flag is set,
 * and getSerializedSize caches its total the same way. BidResultBuilder fills the package-private
 * fields directly. The default instance is created with the non-initializing constructor and then
 * given its enum default.
 */
package unnamed;

import java.io.IOException;

public final class BidResult extends GeneratedMessageLite {
    private static final BidResult DEFAULT_INSTANCE;
    boolean hasSeat;
    int seat = 0;
    boolean hasBidType;
    /**
     * Set to GRAB_LORD_NO_QUA by initFields, so getBidType does not return null on a normally
     * constructed message even while hasBidType is false.
     */
    GrabLordResult bidType;
    boolean hasScore;
    int score = 0;
    boolean hasMultiplier;
    int multiplier = 0;
    private int memoizedSerializedSize = -1;

    private BidResult(boolean z) {
    }

    BidResult() {
        initFields();
    }

    public static BidResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BidResultBuilder newBuilder() {
        return BidResultBuilder.create();
    }

    private void initFields() {
        this.bidType = GrabLordResult.GRAB_LORD_NO_QUA;
    }

    public final boolean isInitialized() {
        // BidResultBuilder.build relies on this check and refuses a message that is missing any of
        // the four fields.
        return this.hasSeat && this.hasBidType && this.hasScore && this.hasMultiplier;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        getSerializedSize();
        if (hasSeat()) {
            codedOutputStream.writeInt32(1, getSeat());
        }
        if (hasBidType()) {
            // The enum goes on the wire as its numeric value under field 2.
            codedOutputStream.writeUInt32(2, getBidType().getNumber());
        }
        if (hasScore()) {
            codedOutputStream.writeInt32(3, getScore());
        }
        if (hasMultiplier()) {
            codedOutputStream.writeInt32(4, getMultiplier());
        }
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        int i2 = this.memoizedSerializedSize;
        // Return the cached value once computed; -1 is the not-yet-computed marker.
        if (i2 != -1) {
            return i2;
        }
        // Each set field adds its tag byte plus its varint. Seat 2 alone gives 1 + 1 = 2 bytes,
        // and adding score 150 gives 1 + 2 = 3 more, for 5 in total.
        if (hasSeat()) {
            i = 0 + CodedOutputStream.computeInt32Size(1, getSeat());
        }
        if (hasBidType()) {
            i += CodedOutputStream.computeSInt32Size(2, getBidType().getNumber());
        }
        if (hasScore()) {
            i += CodedOutputStream.computeInt32Size(3, getScore());
        }
        if (hasMultiplier()) {
            i += CodedOutputStream.computeInt32Size(4, getMultiplier());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    public boolean hasSeat() {
        return this.hasSeat;
    }

    public int getSeat() {
        return this.seat;
    }

    public boolean hasBidType() {
        return this.hasBidType;
    }

    public GrabLordResult getBidType() {
        return this.bidType;
    }

    public boolean hasScore() {
        return this.hasScore;
    }

    public int getScore() {
        return this.score;
    }

    public boolean hasMultiplier() {
        return this.hasMultiplier;
    }

    public int getMultiplier() {
        return this.multiplier;
    }

    static {
        DEFAULT_INSTANCE = new BidResult(true);
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }
}
