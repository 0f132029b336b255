/*
 * Collects up to three int values into one private RangeValue, from setters, from another
 * RangeValue, or from a stream, and releases it through build or buildPartial. Each set overwrites
 * the earlier value and raises its flag. build requires all three flags, and any build empties the
 * builder. duplicate, copyInstance and clone return copyBuilder; both stream overrides call
 * mergeFromStream.
 */
package unnamed;

public final class RangeValueBuilder extends BaseCommand {
    private RangeValue result;

    private RangeValueBuilder() {}

    static RangeValueBuilder newBuilder() {
        RangeValueBuilder builder = new RangeValueBuilder();
        builder.result = new RangeValue();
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

    public RangeValueBuilder setFirst(int value) {
        this.result.firstSet = true;
        this.result.first = value;
        return this;
    }

    public RangeValueBuilder mergeFrom(RangeValue other) {
        // The default instance has no flags set, so skipping it by identity changes nothing; other
        // instances copy only flagged fields.
        if (other != RangeValue.getDefaultInstance()) {
            if (other.hasFirst()) {
                setFirst(other.getFirst());
            }
            if (other.hasSecond()) {
                setSecond(other.getSecond());
            }
            if (other.hasThird()) {
                setThird(other.getThird());
            }
        }
        return this;
    }

    public RangeValueBuilder setSecond(int value) {
        this.result.secondSet = true;
        this.result.second = value;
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

    public RangeValueBuilder copyBuilder() {
        // Copies only flagged fields; after build, the null result makes this throw
        // NullPointerException.
        return newBuilder().mergeFrom(this.result);
    }

    public RangeValueBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints (field × 8 + 0); tag 0 ends
            // input.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setFirst(input.readInt32());
                    break;
                case 16:
                    setSecond(input.readInt32());
                    break;
                case 24:
                    setThird(input.readInt32());
                    break;
                default:
                    // Other tags go to checkFlag; a false result ends parsing with what has been
                    // read.
                    if (!checkFlag(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public RangeValueBuilder setThird(int value) {
        this.result.thirdSet = true;
        this.result.third = value;
        return this;
    }

    @Override
    public Object clone() {
        return copyBuilder();
    }

    public boolean isInitialized() {
        return this.result.isAllSet();
    }

    public RangeValue build() {
        // A null result lets buildPartial throw IllegalStateException; a missing field throws the
        // uninitialized-message exception.
        if (this.result == null || isInitialized()) {
            return buildPartial();
        }
        throw newUninitializedMessageException(this.result);
    }

    public RangeValue buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        RangeValue returnMe = this.result;
        // The builder gives up its only result and cannot build again.
        this.result = null;
        return returnMe;
    }
}
