/*
 * Builds one MoveResponse by setting its code and message along with their flags, by copying
 * another response, or by parsing protobuf tags from a stream. build refuses a response that lacks
 * either field. buildPartial hands over the record and nulls the builder's reference, so later
 * builds fail with IllegalStateException.
 */
package unnamed;

public final class MoveResponseBuilder extends BaseCommand {
    private MoveResponse result;

    private MoveResponseBuilder() {}

    static MoveResponseBuilder create() {
        MoveResponseBuilder builder = new MoveResponseBuilder();
        builder.result = new MoveResponse();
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

    public MoveResponseBuilder setCode(int value) {
        this.result.hasCode = true;
        this.result.code = value;
        return this;
    }

    /**
     * Fields set in other overwrite this builder's values and unset ones keep them. The default
     * instance is skipped by identity.
     */
    public MoveResponseBuilder mergeFrom(MoveResponse other) {
        if(other != MoveResponse.getDefaultInstance()) {
            if(other.hasCode()) {
                this.setCode(other.getCode());
            }

            if(other.hasMessage()) {
                this.setMessage(other.getMessage());
            }
        }

        return this;
    }

    /**
     * Rejecting null prevents hasMessage from being paired with a null message.
     */
    public MoveResponseBuilder setMessage(String value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.result.hasMessage = true;
            this.result.message = value;
            return this;
        }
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
     * A fresh builder holding the current values in a record separate from this one.
     */
    public MoveResponseBuilder copyBuilder() {
        return create().mergeFrom(this.result);
    }

    public MoveResponseBuilder parseFrom(CodedInputStream input, ExtensionRegistry registry) {
        byte reading = 1;

        // tag 0 ends the input; unknown tags go to the base builder
        while(reading != 0) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    reading = 0;
                    break;
                // Tag 8 is field 1 as a varint and 18 is field 2 length-delimited, each being the
                // field number times 8 plus the wire type.
                case 8:
                    this.setCode(input.readInt32());
                    break;
                case 18:
                    // A repeated field 2 replaces the earlier message, so the last one read wins.
                    this.setMessage(input.readString());
                    break;
                default:
                    if(!this.checkFlag(input, registry, tag)) {
                        reading = 0;
                    }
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

    public MoveResponse build() {
        // When result is already null the check is skipped, and buildPartial reports the repeated
        // build.
        if(this.result != null && !this.isInitialized()) {
            throw newUninitializedMessageException(this.result);
        } else {
            return this.buildPartial();
        }
    }

    public MoveResponse buildPartial() {
        if(this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else {
            MoveResponse built = this.result;
            // Nulling the reference prevents later setters from altering the returned response.
            this.result = null;
            return built;
        }
    }
}
