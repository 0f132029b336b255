/*
 * Builds a FlagValue from setValue, from another FlagValue, or from field 1 of a stream, then
 * hands the single result out through build or buildPartial. build demands the value be set; after
 * any build the builder is empty. duplicate, copyInstance and clone produce a copy through
 * copyBuilder, and both stream overrides call mergeFromStream.
 */
package unnamed;

public final class FlagValueBuilder extends BaseCommand {
    private FlagValue result;

    private FlagValueBuilder() {}

    static FlagValueBuilder newBuilder() {
        FlagValueBuilder builder = new FlagValueBuilder();
        builder.result = new FlagValue();
        return builder;
    }

    @Override
    public Message2 duplicate() {
        return copyBuilder();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public FlagValueBuilder setValue(int value) {
        this.result.valueSet = true;
        this.result.value = value;
        return this;
    }

    public FlagValueBuilder mergeFrom(FlagValue other) {
        // The default instance carries no value, so it is skipped by identity; other instances
        // copy their value only when flagged.
        if (other != FlagValue.getDefaultInstance() && other.hasValue()) {
            setValue(other.getValue());
        }
        return this;
    }

    @Override
    public BaseCommand copyInstance() {
        return copyBuilder();
    }

    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public FlagValueBuilder copyBuilder() {
        return newBuilder().mergeFrom(this.result);
    }

    public FlagValueBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            // Tag 8 means field 1 as a varint and tag 0 ends the input; any other tag goes to
            // checkFlag, whose false result stops the loop.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setValue(input.readInt32());
                    break;
                default:
                    if (!checkFlag(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public Object clone() {
        return copyBuilder();
    }

    public boolean isInitialized() {
        return this.result.isValueSet();
    }

    public FlagValue build() {
        // A null result reaches buildPartial, which throws IllegalStateException.
        if (this.result == null || isInitialized()) {
            return buildPartial();
        }
        throw newUninitializedMessageException(this.result);
    }

    public FlagValue buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        FlagValue returnMe = this.result;
        // Clearing result makes the builder single-use.
        this.result = null;
        return returnMe;
    }
}
