/*
 * Builds BidInfo messages by mutating one private BidInfo and then handing it out. Values arrive
 * through setScore, by copying another BidInfo with mergeFrom, or by parsing protobuf tags in
 * mergeFromStream. The duplicate, stream mergeFrom, copyInstance, copyWith and clone overrides all
 * route to copy or mergeFromStream. After build or buildPartial, info is null, and a second build
 * throws IllegalStateException.
 */
package unnamed;

final public class BidInfoBuilder extends BaseCommand {
    private BidInfoBuilder() {
    }

    /**
     * Becomes null once the message is handed out; every setter and merge dereferences it.
     */
    private BidInfo info;

    static BidInfoBuilder create() {
        BidInfoBuilder bidInfoBuilder = new BidInfoBuilder();
        bidInfoBuilder.info = new BidInfo();
        return bidInfoBuilder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    public BidInfoBuilder setScore(int value) {
        info.hasScore = true;
        info.score = value;
        return this;
    }

    public BidInfoBuilder mergeFrom(BidInfo bidInfo) {
        // The shared default instance has no field set, so this reference check returns at once
        // with nothing to copy.
        if (bidInfo == BidInfo.getDefaultInstance()) {
            return this;
        }
        if (bidInfo.hasScore()) {
            setScore(bidInfo.getScore());
        }
        return this;
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    public BidInfoBuilder copy() {
        // A fresh builder receives only the fields whose has-flag is set here.
        return create().mergeFrom(info);
    }

    public BidInfoBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        int tag;
        // A readTag result of 0 ends the loop at the end of input. Tag 8 is field 1 with wire type
        // 0 (1 << 3 | 0), the varint score. Any other tag goes to checkFlag, and a false result
        // ends parsing early with what has been read so far.
        while ((tag = codedInputStream.readTag()) != 0) {
            switch (tag) {
                default:
                    if (!checkFlag(codedInputStream, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    setScore(codedInputStream.readInt32());
                    break;
            }
        }
        return this;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public boolean isInitialized() {
        return info.isInitialized();
    }

    public BidInfo build() {
        // A null info skips the check so that buildPartial reports the repeated build. An unset
        // score throws here: for example, create().build() with no setScore call.
        if (info != null && !isInitialized()) {
            throw newUninitializedMessageException((MessageLite) info);
        }
        return buildPartial();
    }

    public BidInfo buildPartial() {
        if (info == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else {
            // Nulling the field gives the caller sole ownership of the built message.
            BidInfo bidInfo = info;
            info = null;
            return bidInfo;
        }
    }
}
