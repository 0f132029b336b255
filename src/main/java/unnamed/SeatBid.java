/*
 * Holds a seat number (field 1) and a bid type enum (field 2), each with a presence flag. Both
 * must be set for isInitialized to pass. writeTo writes only the present fields, and
 * getSerializedSize caches its total after the first call. The default instance gets its enum
 * default in the static block.
 */
package unnamed;

import java.io.IOException;

public final class SeatBid extends GeneratedMessageLite {
    private static final SeatBid DEFAULT_INSTANCE;
    boolean hasSeat;
    int seat = 0;
    boolean hasBidType;
    /**
     * Set to GRAB_LORD_NO_QUA by initFields, so it is not null while hasBidType is false.
     */
    GrabLordResult bidType;
    private int memoizedSerializedSize = -1;

    private SeatBid(boolean z) {
    }

    SeatBid() {
        initFields();
    }

    public static SeatBid getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SeatBidBuilder newBuilder() {
        return SeatBidBuilder.create();
    }

    private void initFields() {
        this.bidType = GrabLordResult.GRAB_LORD_NO_QUA;
    }

    public final boolean isInitialized() {
        // SeatBidBuilder.build refuses a message that is missing either field.
        return this.hasSeat && this.hasBidType;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        getSerializedSize();
        if (hasSeat()) {
            codedOutputStream.writeInt32(1, getSeat());
        }
        if (hasBidType()) {
            codedOutputStream.writeUInt32(2, getBidType().getNumber());
        }
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        int i2 = this.memoizedSerializedSize;
        // Returns the cached size; -1 means not yet computed.
        if (i2 != -1) {
            return i2;
        }
        if (hasSeat()) {
            // Seat 3 alone takes a 1-byte tag and a 1-byte varint, which is 2 bytes.
            i = 0 + CodedOutputStream.computeInt32Size(1, getSeat());
        }
        if (hasBidType()) {
            i += CodedOutputStream.computeSInt32Size(2, getBidType().getNumber());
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

    static {
        DEFAULT_INSTANCE = new SeatBid(true);
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }
}
