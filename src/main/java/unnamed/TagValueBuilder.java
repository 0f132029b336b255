/*
 * Produces a TagValue from setValue, from another TagValue, or from field 1 of a stream, and
 * releases the single result through build or buildPartial. build requires the value to be set,
 * and after any build the builder holds nothing. duplicate, copyInstance and clone return
 * copyBuilder; both stream overrides call mergeFromStream.
 */
package unnamed;

public final class TagValueBuilder extends BaseCommand {
    private TagValue result;

    private TagValueBuilder() {}

    static TagValueBuilder newBuilder() {
        TagValueBuilder builder = new TagValueBuilder();
        builder.result = new TagValue();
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

    public TagValueBuilder setValue(int value) {
        this.result.valueSet = true;
        this.result.value = value;
        return this;
    }

    public TagValueBuilder mergeFrom(TagValue other) {
        // The default instance has no value, so it is skipped by identity; other instances copy
        // their value only when flagged.
        if (other != TagValue.getDefaultInstance() && other.hasValue()) {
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

    public TagValueBuilder copyBuilder() {
        return newBuilder().mergeFrom(this.result);
    }

    public TagValueBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 as a varint and tag 0 ends input; any other tag goes to checkFlag,
            // and false stops the loop.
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

    public TagValue build() {
        // When result is null, buildPartial throws IllegalStateException.
        if (this.result == null || isInitialized()) {
            return buildPartial();
        }
        throw newUninitializedMessageException(this.result);
    }

    public TagValue buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        TagValue returnMe = this.result;
        // Dropping the reference makes the builder single-use; later setters throw
        // NullPointerException.
        this.result = null;
        return returnMe;
    }
}
