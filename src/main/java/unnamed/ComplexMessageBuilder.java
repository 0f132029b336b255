/*
 * Collects fields into one private ComplexMessage and hands that same object out from build or
 * buildPartial, after which the builder holds no result. Values arrive from setters, from another
 * ComplexMessage via mergeFrom, or from a wire stream via mergeFromStream. The overrides
 * duplicate, copyInstance and clone return copyBuilder, and both stream-taking overrides call
 * mergeFromStream. Plain fields are overwritten, while an incoming CardList is merged into any
 * list already present.
 */
package unnamed;

public final class ComplexMessageBuilder extends BaseCommand {
    /**
     * Owned by this builder until build; null afterwards, which buildPartial uses to refuse a
     * second build.
     */
    private ComplexMessage result;

    private ComplexMessageBuilder() {}

    static ComplexMessageBuilder newBuilder() {
        ComplexMessageBuilder builder = new ComplexMessageBuilder();
        builder.result = new ComplexMessage();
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

    public ComplexMessageBuilder setFirst(int value) {
        this.result.firstSet = true;
        this.result.first = value;
        return this;
    }

    public ComplexMessageBuilder setLocation(CardList value) {
        // Null is rejected with NullPointerException before any flag changes, so a failed call
        // leaves the result untouched.
        if (value != null) {
            this.result.locationSet = true;
            this.result.location = value;
            return this;
        }
        throw new NullPointerException();
    }

    public ComplexMessageBuilder mergeFrom(ComplexMessage other) {
        // The identity check skips the shared default, which has no flags set; any other instance
        // is copied field by field, and only its flagged fields overwrite this builder's values.
        if (other != ComplexMessage.getDefaultInstance()) {
            if (other.hasFirst()) {
                setFirst(other.getFirst());
            }
            if (other.hasSecond()) {
                setSecond(other.getSecond());
            }
            if (other.hasLocation()) {
                mergeLocation(other.getLocation());
            }
            if (other.hasThird()) {
                setThird(other.getThird());
            }
            if (other.hasFourth()) {
                setFourth(other.getFourth());
            }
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

    public ComplexMessageBuilder setSecond(int value) {
        this.result.secondSet = true;
        this.result.second = value;
        return this;
    }

    public ComplexMessageBuilder mergeLocation(CardList value) {
        // An unset or default location is replaced outright by value; otherwise the existing list
        // comes first and value is merged over it through a CardList builder, and the combined
        // list replaces the field.
        if (!this.result.hasLocation() || this.result.location == CardList.getDefaultInstance()) {
            this.result.location = value;
        } else {
            this.result.location = CardList.newBuilder(this.result.location).mergeFrom(value).build();
        }
        this.result.locationSet = true;
        return this;
    }

    public ComplexMessageBuilder copyBuilder() {
        // Merging into a fresh builder carries over only flagged fields; after build, result is
        // null and the merge throws NullPointerException.
        return newBuilder().mergeFrom(this.result);
    }

    public ComplexMessageBuilder setThird(int value) {
        this.result.thirdSet = true;
        this.result.third = value;
        return this;
    }

    public ComplexMessageBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            // A tag is field number times 8 plus wire type: 8, 16, 32 and 40 are varint fields 1,
            // 2, 4 and 5, and 26 is field 3 as a length-delimited message (3 × 8 + 2); tag 0 marks
            // the end of input.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setFirst(input.readInt32());
                    break;
                case 16:
                    setSecond(input.readInt32());
                    break;
                case 26:
                    CardListBuilder subBuilder = CardList.newBuilder();
                    // Seeding the sub-builder with the current location makes a repeated field 3
                    // in the stream merge into the earlier list instead of replacing it.
                    if (hasLocation()) {
                        subBuilder.mergeFrom(getLocation());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setLocation(subBuilder.build());
                    break;
                case 32:
                    setThird(input.readInt32());
                    break;
                case 40:
                    setFourth(input.readInt32());
                    break;
                default:
                    // Any other tag goes to checkFlag; a false result ends parsing and returns
                    // what has been read so far.
                    if (!checkFlag(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public ComplexMessageBuilder setFourth(int value) {
        this.result.fourthSet = true;
        this.result.fourth = value;
        return this;
    }

    @Override
    public Object clone() {
        return copyBuilder();
    }

    public boolean isInitialized() {
        return this.result.isAllSet();
    }

    public ComplexMessage build() {
        // A null result falls through to buildPartial, which throws IllegalStateException;
        // otherwise first, second, location and third must all be set or the uninitialized-message
        // exception is thrown.
        if (this.result == null || isInitialized()) {
            return buildPartial();
        }
        throw newUninitializedMessageException(this.result);
    }

    public ComplexMessage buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        ComplexMessage returnMe = this.result;
        // Clearing the reference hands the message to the caller and makes this builder
        // single-use.
        this.result = null;
        return returnMe;
    }

    public boolean hasLocation() {
        // Reads through to result, so it throws NullPointerException once build has run.
        return this.result.hasLocation();
    }

    public CardList getLocation() {
        return this.result.getLocation();
    }
}
