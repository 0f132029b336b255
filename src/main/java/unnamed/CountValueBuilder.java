/*
 * Builds a CountValue by setting its value directly, by copying from another CountValue, or by
 * parsing field 1 from a stream. build requires the value to be set and then gives up the result,
 * so each builder yields one message. duplicate, copyInstance and clone return copyBuilder, and
 * both stream-taking overrides call mergeFromStream.
 */
package unnamed;

public final class CountValueBuilder extends BaseCommand {
    private CountValue result;

    private CountValueBuilder() {}

    static CountValueBuilder newBuilder() {
        CountValueBuilder builder = new CountValueBuilder();
        builder.result = new CountValue();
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

    public CountValueBuilder setValue(int value) {
        this.result.valueSet = true;
        this.result.value = value;
        return this;
    }

    public CountValueBuilder mergeFrom(CountValue other) {
        // The default instance has no value set, so the identity test only skips a copy that would
        // change nothing.
        if (other != CountValue.getDefaultInstance() && other.hasValue()) {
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

    public CountValueBuilder copyBuilder() {
        return newBuilder().mergeFrom(this.result);
    }

    public CountValueBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 as a varint (1 × 8 + 0) and tag 0 marks the end of input; any other
            // tag is passed to checkFlag, and a false result stops parsing.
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

    public CountValue build() {
        // A null result reaches buildPartial, which throws IllegalStateException on a second
        // build.
        if (this.result == null || isInitialized()) {
            return buildPartial();
        }
        throw newUninitializedMessageException(this.result);
    }

    public CountValue buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        CountValue returnMe = this.result;
        // Dropping the reference makes the builder single-use; later setters throw
        // NullPointerException.
        this.result = null;
        return returnMe;
    }
}
