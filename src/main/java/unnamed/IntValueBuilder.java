/*
 * Produces an IntValue from setValue, from another IntValue, or from field 1 of a stream, and
 * releases the one result through build or buildPartial. build needs the value set; afterwards the
 * builder holds nothing. duplicate, copyInstance and clone return copyBuilder, and both stream
 * overrides call mergeFromStream.
 */
package unnamed;

public final class IntValueBuilder extends BaseCommand {
    private IntValue result;

    private IntValueBuilder() {}

    static IntValueBuilder newBuilder() {
        IntValueBuilder builder = new IntValueBuilder();
        builder.result = new IntValue();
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

    public IntValueBuilder setValue(int value) {
        this.result.valueSet = true;
        this.result.value = value;
        return this;
    }

    public IntValueBuilder mergeFrom(IntValue other) {
        // The shared default has no value, so skipping it by identity loses nothing; other
        // instances contribute a flagged value only.
        if (other != IntValue.getDefaultInstance() && other.hasValue()) {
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

    public IntValueBuilder copyBuilder() {
        return newBuilder().mergeFrom(this.result);
    }

    public IntValueBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 as a varint; tag 0 ends input; other tags go to checkFlag, and
            // false stops parsing.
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

    public IntValue build() {
        // With result null, buildPartial throws IllegalStateException.
        if (this.result == null || isInitialized()) {
            return buildPartial();
        }
        throw newUninitializedMessageException(this.result);
    }

    public IntValue buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        IntValue returnMe = this.result;
        // Releasing the result makes the builder single-use.
        this.result = null;
        return returnMe;
    }
}
