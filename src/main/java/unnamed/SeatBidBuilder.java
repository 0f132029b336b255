/*
 * Assembles a SeatBid through the setters, by merging another message, or by parsing wire data
 * tagged 8 for the seat or 16 for the bid type. build hands the message over only when both fields
 * are set. Afterwards the builder holds null and every setter throws NullPointerException. Copies
 * are made by merging the current message into a fresh builder.
 */
package unnamed;

public final class SeatBidBuilder extends BaseCommand {
    /**
     * The message under construction; it becomes null after build or buildPartial2.
     */
    private SeatBid seatBid;

    private SeatBidBuilder() {
    }

    static SeatBidBuilder create() {
        SeatBidBuilder seatBidBuilder = new SeatBidBuilder();
        seatBidBuilder.seatBid = new SeatBid();
        return seatBidBuilder;
    }

    public boolean isInitialized() {
        return this.seatBid.isInitialized();
    }

    @Override
    public Message2 duplicate() {
        return clone3();
    }

    public SeatBidBuilder clone3() {
        return create().mergeFrom(this.seatBid);
    }

    @Override
    public Object clone() {
        return clone3();
    }

    public SeatBidBuilder mergeFrom(SeatBid seatBid2) {
        // The shared default instance is skipped, and each present field overwrites this builder's
        // value.
        if (seatBid2 != SeatBid.getDefaultInstance()) {
            if (seatBid2.hasSeat()) {
                setSeat(seatBid2.getSeat());
            }
            if (seatBid2.hasBidType()) {
                setBidType(seatBid2.getBidType());
            }
        }
        return this;
    }

    public SeatBid build() {
        // A null message goes to buildPartial2 so that a second build reports the already-built
        // error rather than an uninitialized one.
        if (this.seatBid == null || isInitialized()) {
            return buildPartial2();
        }
        throw newUninitializedMessageException((MessageLite) this.seatBid);
    }

    public SeatBid buildPartial2() {
        if (this.seatBid == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        SeatBid seatBid2 = this.seatBid;
        // Clearing the reference makes the builder single-use and stops later setters from
        // changing the built message.
        this.seatBid = null;
        return seatBid2;
    }

    @Override
    public Message2 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    @Override
    public Copyable copyWith(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    public SeatBidBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        while (true) {
            // A tag of 0 means the input has ended.
            int readTag = codedInputStream.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                if (readTag != 16) {
                    // unknown field: stop when it cannot be skipped
                    if (!checkFlag(codedInputStream, extensionRegistry, readTag)) {
                        return this;
                    }
                } else {
                    GrabLordResult forNumber = GrabLordResult.forNumber(codedInputStream.readEnum());
                    // A bid number with no GrabLordResult constant is dropped, and the earlier
                    // value is kept.
                    if (forNumber != null) {
                        setBidType(forNumber);
                    }
                }
            } else {
                setSeat(codedInputStream.readInt32());
            }
        }
    }

    @Override
    public BaseCommand copyInstance() {
        return clone3();
    }

    public SeatBidBuilder setSeat(int i) {
        SeatBid seatBid2 = this.seatBid;
        seatBid2.hasSeat = true;
        seatBid2.seat = i;
        return this;
    }

    public SeatBidBuilder setBidType(GrabLordResult grabLordResult) {
        // Null is rejected before anything changes, so the presence flag is left as it was.
        if (grabLordResult != null) {
            SeatBid seatBid2 = this.seatBid;
            seatBid2.hasBidType = true;
            seatBid2.bidType = grabLordResult;
            return this;
        }
        throw new NullPointerException();
    }
}
