/*
 * Builds Holder messages that carry an int id, set through setScore, and a nested PackedIntegers
 * value, set through setCards. The builder writes Holder's package-private fields directly. The
 * nested value is merged rather than replaced when another Holder or a field-2 record arrives
 * while one is already set. As with the other builders, build hands out the single Holder and
 * nulls info.
 */
package unnamed;

final public class CallInfoBuilder extends BaseCommand {
    private CallInfoBuilder() {
    }

    private Holder info;

    static CallInfoBuilder create() {
        CallInfoBuilder callInfoBuilder = new CallInfoBuilder();
        callInfoBuilder.info = new Holder();
        return callInfoBuilder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(codedInputStream, extensionRegistry);
    }

    /**
     * Despite its name, this writes Holder's id and hasId.
     */
    public CallInfoBuilder setScore(int value) {
        info.hasId = true;
        info.id = value;
        return this;
    }

    /**
     * Replaces any existing value outright; mergeCards is the combining path. Null is rejected
     * before any flag changes.
     */
    public CallInfoBuilder setCards(PackedIntegers value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            info.hasValue = true;
            info.value = value;
            return this;
        }
    }

    /**
     * The default instance is skipped by reference. The id overwrites the current one, while a set
     * value goes through mergeCards so it combines with cards already held.
     */
    public CallInfoBuilder mergeFrom(Holder callInfo) {
        if (callInfo == Holder.getDefaultInstance()) {
            return this;
        }
        if (callInfo.hasId()) {
            setScore(callInfo.getId());
        }

        if (callInfo.hasValue()) {
            mergeCards(callInfo.getValue());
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

    /**
     * When the current value is set and is not the PackedIntegers default instance, a builder
     * seeded from it merges in the incoming value, and buildPartial yields the combination.
     * Otherwise the incoming value is stored as is. In both cases hasValue ends up true.
     */
    public CallInfoBuilder mergeCards(PackedIntegers value) {
        if (info.hasValue() &&
                info.value != PackedIntegers.getDefaultInstance()) {
            info.value =
                    PackedIntegers.newBuilderFrom(
                            info.value).mergeFrom(value).buildPartial();
        } else {
            info.value = value;
        }

        info.hasValue = true;
        return this;
    }

    public boolean hasCards() {
        return info.hasValue();
    }

    public PackedIntegers getCards() {
        return info.getValue();
    }

    public CallInfoBuilder copy() {
        return create().mergeFrom(info);
    }

    public CallInfoBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        int tag;
        // A tag of 0 ends input. Tag 8 is field 1 as a varint (1 << 3 | 0). Unknown tags go to
        // checkFlag, and a false result stops parsing.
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
                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2): a length-delimited nested
                // message.
                case 18:
                    // start from the cards already set, if any
                    PackedIntegersBuilder packedIntegersBuilder;
                    // Because of the break, the body runs at most once, so this works as an if on
                    // hasCards.
                    for (packedIntegersBuilder = PackedIntegers.newBuilder(); hasCards(); ) {
                        packedIntegersBuilder.mergeFrom(getCards());
                        break;
                    }
                    // readMessage fills the builder from the nested bytes on top of any seeded
                    // cards; setCards then stores the combined result.
                    codedInputStream.readMessage(packedIntegersBuilder, extensionRegistry);
                    setCards(packedIntegersBuilder.buildPartial());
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

    public Holder build() {
        // Holder's own isInitialized decides whether this throws; a null info falls through to
        // buildPartial's exception.
        if (info != null && !isInitialized()) {
            throw newUninitializedMessageException((MessageLite) info);
        }
        return buildPartial();
    }

    public Holder buildPartial() {
        if (info == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else {
            Holder callInfo = info;
            info = null;
            return callInfo;
        }
    }
}
