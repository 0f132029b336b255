/*
 * Builds one MoveRequest by writing its fields and flags directly, from setters, from another
 * MoveRequest, or from a protobuf stream through parseFrom. build refuses a record that lacks
 * index, count or label. buildPartial hands over the record and clears the builder's reference, so
 * each builder yields one record.
 */
package unnamed;

public final class MoveRequestBuilder extends BaseCommand {
    private MoveRequest result;

    private MoveRequestBuilder() {}

    static MoveRequestBuilder create() {
        MoveRequestBuilder builder = new MoveRequestBuilder();
        builder.result = new MoveRequest();
        return builder;
    }

    @Override
    public Message2 duplicate() {
        return this.copyBuilder();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry registry) {
        return this.parseFrom(input, registry);
    }

    public MoveRequestBuilder setIndex(int value) {
        this.result.hasIndex = true;
        this.result.index = value;
        return this;
    }

    /**
     * Fields set in other overwrite this builder's values; unset ones leave them as they are.
     */
    public MoveRequestBuilder mergeFrom(MoveRequest other) {
        if(other != MoveRequest.getDefaultInstance()) {
            if(other.hasIndex()) {
                this.setIndex(other.getIndex());
            }

            if(other.hasCount()) {
                this.setCount(other.getCount());
            }

            if(other.hasLabel()) {
                this.setLabel(other.getLabel());
            }
        }

        return this;
    }

    @Override
    public BaseCommand copyInstance() {
        return this.copyBuilder();
    }

    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry registry) {
        return this.parseFrom(input, registry);
    }

    /**
     * Null is refused, so a label set here is never null.
     */
    public MoveRequestBuilder setLabel(String value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.result.hasLabel = true;
            this.result.label = value;
            return this;
        }
    }

    public MoveRequestBuilder setCount(int value) {
        this.result.hasCount = true;
        this.result.count = value;
        return this;
    }

    /**
     * Copies by merging the current record into a fresh builder, which gives a separate record.
     */
    public MoveRequestBuilder copyBuilder() {
        return create().mergeFrom(this.result);
    }

    public MoveRequestBuilder parseFrom(CodedInputStream input, ExtensionRegistry registry) {
        byte reading = 1;

        // tag 0 ends the input; unknown tags go to the base builder
        while(reading != 0) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    reading = 0;
                    break;
                // The default branch comes first, but Java matches cases by value, so tags 8, 16
                // and 26 still reach their own cases.
                default:
                    if(!this.checkFlag(input, registry, tag)) {
                        reading = 0;
                    }
                    break;
                // A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint,
                // 16 is field 2 as a varint, and 26 is field 3 length-delimited.
                case 8:
                    this.setIndex(input.readInt32());
                    break;
                case 16:
                    this.setCount(input.readInt32());
                    break;
                case 26:
                    // As the last case it needs no break; control leaves the switch and the loop
                    // reads the next tag.
                    this.setLabel(input.readString());
            }
        }

        return this;
    }

    @Override
    public Object clone() {
        return this.copyBuilder();
    }

    public boolean isInitialized() {
        return this.result.isInitialized();
    }

    public MoveRequest build() {
        // When result is already null the check is skipped, and buildPartial throws
        // IllegalStateException.
        if(this.result != null && !this.isInitialized()) {
            throw newUninitializedMessageException(this.result);
        } else {
            return this.buildPartial();
        }
    }

    public MoveRequest buildPartial() {
        if(this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else {
            MoveRequest built = this.result;
            this.result = null;
            return built;
        }
    }
}
