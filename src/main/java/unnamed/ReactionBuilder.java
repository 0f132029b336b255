/*
 * Builds a Reaction through setters, by merging another Reaction, or by parsing a
 * CodedInputStream. build rejects a Reaction missing count or kind. Like buildPartial, it then
 * releases the instance and nulls result, so one builder yields one message. Kind numbers that
 * CallLordResult.forNumber cannot map are dropped without touching the field.
 */
package unnamed;

public final class ReactionBuilder extends BaseCommand {

    private ReactionBuilder() {}

    private Reaction result;

    static ReactionBuilder create() {
        final ReactionBuilder builder = new ReactionBuilder();
        builder.result = new Reaction();
        return builder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    public boolean isInitialized() {
        return result.isInitialized();
    }

    public ReactionBuilder copy() {
        return create().mergeFrom(result);
    }

    /**
     * Flagged fields of other overwrite this builder's; the default instance is skipped by
     * identity.
     */
    public ReactionBuilder mergeFrom(final Reaction other) {
        if (other == Reaction.getDefaultInstance()) return this;
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        if (other.hasKind()) {
            setKind(other.getKind());
        }
        return this;
    }

    /**
     * Skips the required-field check; a second call throws IllegalStateException.
     */
    public Reaction buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        final Reaction returnMe = result;
        result = null;
        return returnMe;
    }

    /**
     * Example: with count set but not kind, isInitialized is false and the exception is thrown.
     */
    public Reaction build() {
        if (result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    @Override
    public Copyable copyWith(final CodedInputStream input,
                             final ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public Message2 mergeFrom(final CodedInputStream input,
                             final ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Tag 8 is field 1 and tag 16 is field 2, both varints (the field number times eight plus wire
     * type 0). A 0 tag ends parsing. Other tags go to checkFlag, which stops parsing when it
     * returns false.
     */
    public ReactionBuilder mergeFromStream(final CodedInputStream input,
            final ExtensionRegistry extensionRegistry) {

        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                default: {
                    if (!checkFlag(input, extensionRegistry, tag)) return this;
                    continue;
                }
                case 8: {
                    setCount(input.readInt32());
                    continue;
                }
                case 16: {
                    // unknown enum numbers are skipped
                    final CallLordResult value = CallLordResult.forNumber(input.readEnum());
                    // A null from forNumber leaves hasKind and kind unchanged.
                    if (value != null) {
                        setKind(value);
                    }
                    continue;
                }
            }
        }
    }

    public ReactionBuilder setCount(final int newV) {
        result.hasCount = true;
        result.count = newV;
        return this;
    }

    /**
     * Null is rejected so hasKind is never paired with a null kind.
     */
    public ReactionBuilder setKind(final CallLordResult newV) {
        if (newV == null) {
            throw new NullPointerException();
        }
        result.hasKind = true;
        result.kind = newV;
        return this;
    }

}
