/*
 * Builds TrustInfo messages by mutating one private TrustInfo and then handing it out. Values
 * arrive through setLevel, setTrust and setCount, by copying another TrustInfo with mergeFrom, or
 * by parsing protobuf tags in mergeFromStream. The duplicate, stream mergeFrom, copyInstance,
 * copyWith and clone overrides all route to copy or mergeFromStream. After build or buildPartial,
 * info is null, and a second build throws IllegalStateException.
 */
package unnamed;

final public class TrustInfoBuilder extends BaseCommand {
    private TrustInfoBuilder() {
    }

    /**
     * Becomes null once the message is handed out; all setters dereference it.
     */
    private TrustInfo info;

    static TrustInfoBuilder create() {
        TrustInfoBuilder trustInfoBuilder = new TrustInfoBuilder();
        trustInfoBuilder.info = new TrustInfo();
        return trustInfoBuilder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    public TrustInfoBuilder setLevel(int value) {
        info.hasLevel = true;
        info.level = value;
        return this;
    }

    public TrustInfoBuilder mergeFrom(TrustInfo trustInfo) {
        // The default instance has no flags set, so it is skipped by reference. Otherwise each
        // flagged field overwrites the matching value here, and unflagged ones leave it as it was.
        if (trustInfo == TrustInfo.getDefaultInstance()) {
            return this;
        }
        if (trustInfo.hasLevel()) {
            setLevel(trustInfo.getLevel());
        }

        if (trustInfo.hasTrust()) {
            setTrust(trustInfo.getTrust());
        }

        if (trustInfo.hasCount()) {
            setCount(trustInfo.getCount());
        }
        return this;
    }

    /**
     * Rejects null before touching the flag, so hasTrust never pairs with a null trust.
     */
    public TrustInfoBuilder setTrust(TrustLevel value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            info.hasTrust = true;
            info.trust = value;
            return this;
        }
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    public TrustInfoBuilder setCount(int value) {
        info.hasCount = true;
        info.count = value;
        return this;
    }

    public TrustInfoBuilder copy() {
        // A fresh builder receives only the flagged fields of the message under construction.
        return create().mergeFrom(info);
    }

    public TrustInfoBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        int tag;
        // A readTag result of 0 ends input. Tags 8, 16 and 24 are fields 1, 2 and 3, each with
        // wire type 0 (number << 3). Other tags go to checkFlag, and a false result stops parsing.
        while ((tag = codedInputStream.readTag()) != 0) {
            switch (tag) {
                default:
                    if (!checkFlag(codedInputStream, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    setLevel(codedInputStream.readInt32());
                    break;
                case 16:
                    // forNumber returns null for numbers outside 0 to 4. Such a value, for example
                    // 7, is read and then dropped, leaving trust and hasTrust as they were.
                    TrustLevel trustLevel = TrustLevel.forNumber(codedInputStream.readEnum());
                    if (trustLevel != null) {
                        setTrust(trustLevel);
                    }
                    break;
                case 24:
                    setCount(codedInputStream.readInt32());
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

    public TrustInfo build() {
        // Throws unless level, trust and count are all set; for example, a stream carrying only
        // tags 8 and 24 fails here.
        if (info != null && !isInitialized()) {
            throw newUninitializedMessageException((MessageLite) info);
        }
        return buildPartial();
    }

    public TrustInfo buildPartial() {
        if (info == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else {
            // The builder releases its reference, so the caller alone holds the result.
            TrustInfo trustInfo = info;
            info = null;
            return trustInfo;
        }
    }
}
