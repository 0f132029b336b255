/*
 * Assembles a BidResult either through the chained setters or by parsing protobuf wire data. Each
 * setter writes straight into the held message and marks the field present. build hands the
 * message over only when all required fields are set. After build or buildPartial2, the builder
 * holds null and cannot be used again. Copies are made by merging the current message into a fresh
 * builder.
 */
package unnamed;

public final class BidResultBuilder extends BaseCommand {
    /**
     * The message being filled in. It becomes null once it is handed over, after which any setter
     * throws NullPointerException.
     */
    private BidResult result;

    private BidResultBuilder() {
    }

    static BidResultBuilder create() {
        BidResultBuilder bidResultBuilder = new BidResultBuilder();
        bidResultBuilder.result = new BidResult();
        return bidResultBuilder;
    }

    public boolean isInitialized() {
        return this.result.isInitialized();
    }

    @Override
    public Message2 duplicate() {
        return clone2();
    }

    public BidResultBuilder clone2() {
        // Copies by merging every present field into a fresh builder. The copy holds only
        // primitives and enum constants, so later changes to either builder do not affect the
        // other.
        return create().mergeFrom(this.result);
    }

    @Override
    public Object clone() {
        return clone2();
    }

    public BidResultBuilder mergeFrom(BidResult bidResult) {
        // The identity check skips the shared default instance. For any other message, only fields
        // whose presence flag is set overwrite this builder's values.
        if (bidResult != BidResult.getDefaultInstance()) {
            if (bidResult.hasSeat()) {
                setSeat(bidResult.getSeat());
            }
            if (bidResult.hasBidType()) {
                setBidType(bidResult.getBidType());
            }
            if (bidResult.hasScore()) {
                setScore(bidResult.getScore());
            }
            if (bidResult.hasMultiplier()) {
                setMultiplier(bidResult.getMultiplier());
            }
        }
        return this;
    }

    public BidResult build() {
        // A null result is passed to buildPartial2 so that a second build reports the
        // already-built error rather than an uninitialized-message error.
        if (this.result == null || isInitialized()) {
            return buildPartial2();
        }
        throw newUninitializedMessageException((MessageLite) this.result);
    }

    public BidResult buildPartial2() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        BidResult bidResult = this.result;
        // Clearing the reference makes the builder single-use and stops later setters from
        // changing the returned message.
        this.result = null;
        return bidResult;
    }

    @Override
    public Message2 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    @Override
    public Copyable copyWith(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    public BidResultBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type. Tags 8, 16, 24
            // and 32 are fields 1 to 4 as varints, and 0 means the input has ended.
            int readTag = codedInputStream.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                if (readTag == 16) {
                    GrabLordResult forNumber = GrabLordResult.forNumber(codedInputStream.readEnum());
                    // An enum number with no matching GrabLordResult constant is dropped, and any
                    // bid type set earlier stays unchanged.
                    if (forNumber != null) {
                        setBidType(forNumber);
                    }
                } else if (readTag == 24) {
                    setScore(codedInputStream.readInt32());
                } else if (readTag != 32) {
                    // unknown field: stop when it cannot be skipped
                    if (!checkFlag(codedInputStream, extensionRegistry, readTag)) {
                        return this;
                    }
                } else {
                    setMultiplier(codedInputStream.readInt32());
                }
            } else {
                setSeat(codedInputStream.readInt32());
            }
        }
    }

    @Override
    public BaseCommand copyInstance() {
        return clone2();
    }

    public BidResultBuilder setSeat(int i) {
        BidResult bidResult = this.result;
        bidResult.hasSeat = true;
        bidResult.seat = i;
        return this;
    }

    public BidResultBuilder setBidType(GrabLordResult grabLordResult) {
        // Null is rejected before the message is touched, so a failed call leaves the presence
        // flag as it was.
        if (grabLordResult != null) {
            BidResult bidResult = this.result;
            bidResult.hasBidType = true;
            bidResult.bidType = grabLordResult;
            return this;
        }
        throw new NullPointerException();
    }

    public BidResultBuilder setScore(int i) {
        BidResult bidResult = this.result;
        bidResult.hasScore = true;
        bidResult.score = i;
        return this;
    }

    public BidResultBuilder setMultiplier(int i) {
        BidResult bidResult = this.result;
        bidResult.hasMultiplier = true;
        bidResult.multiplier = i;
        return this;
    }
}
