/*
 * Builds an Acknowledgement, writing an int into its flag field and raising hasFlag, whether the
 * value comes from setValue, from another Acknowledgement through mergeFrom, or from field 1 of a
 * stream. Whether build succeeds depends on Acknowledgement.isInitialized. build hands over the
 * one result object and leaves the builder empty, so a second build throws IllegalStateException.
 * duplicate, copyInstance and clone return copyBuilder.
 */
package unnamed;

public final class OptionalIntValueBuilder extends BaseCommand {
    private Acknowledgement result;

    private OptionalIntValueBuilder() {}

    static OptionalIntValueBuilder newBuilder() {
        OptionalIntValueBuilder builder = new OptionalIntValueBuilder();
        builder.result = new Acknowledgement();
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

    public OptionalIntValueBuilder setValue(int value) {
        this.result.hasFlag = true;
        this.result.flag = value;
        return this;
    }

    public OptionalIntValueBuilder mergeFrom(Acknowledgement other) {
        // Only a flagged value is copied, and the shared default instance is skipped by identity.
        if (other != Acknowledgement.getDefaultInstance() && other.hasFlag()) {
            setValue(other.getFlag());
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

    public OptionalIntValueBuilder copyBuilder() {
        return newBuilder().mergeFrom(this.result);
    }

    public OptionalIntValueBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 as a varint (1 × 8 + 0) and tag 0 ends input; other tags go to
            // checkFlag, and a false result stops parsing.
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
        return this.result.isInitialized();
    }

    public Acknowledgement build() {
        // Completeness is decided by Acknowledgement.isInitialized; when it is false, the
        // uninitialized-message exception is thrown and the builder keeps its result.
        if (this.result == null || isInitialized()) {
            return buildPartial();
        }
        throw newUninitializedMessageException(this.result);
    }

    public Acknowledgement buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Acknowledgement returnMe = this.result;
        // After this the builder has no result, so setters throw NullPointerException.
        this.result = null;
        return returnMe;
    }
}
