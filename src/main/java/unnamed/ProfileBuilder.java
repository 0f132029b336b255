/*
 * Builds one Profile by setting name, display name and region with their flags, by copying another
 * Profile, or by reading protobuf tags from a stream in parseFrom. build refuses a profile that
 * lacks any of the three. buildPartial releases the record and nulls the builder's reference, so a
 * second build fails with IllegalStateException. Every BaseCommand stream and copy override routes
 * to parseFrom or copyBuilder.
 */
package unnamed;

public final class ProfileBuilder extends BaseCommand {
    private Profile result;

    private ProfileBuilder() {}

    static ProfileBuilder create() {
        ProfileBuilder builder = new ProfileBuilder();
        builder.result = new Profile();
        return builder;
    }

    @Override
    public Message2 duplicate() {
        return this.copyBuilder();
    }

    /**
     * Null is refused, so a region set here is never null; the ByteString is stored as passed.
     */
    public ProfileBuilder setRegion(ByteString value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.result.hasRegion = true;
            this.result.region = value;
            return this;
        }
    }

    public ProfileBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.result.hasName = true;
            this.result.name = value;
            return this;
        }
    }

    @Override
    public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry registry) {
        return this.parseFrom(input, registry);
    }

    /**
     * Fields set in other overwrite this builder's values and unset ones keep them. The default
     * instance is skipped by identity.
     */
    public ProfileBuilder mergeFrom(Profile other) {
        if(other != Profile.getDefaultInstance()) {
            if(other.hasName()) {
                this.setName(other.getName());
            }

            if(other.hasDisplayName()) {
                this.setDisplayName(other.getDisplayName());
            }

            if(other.hasRegion()) {
                this.setRegion(other.getRegion());
            }
        }

        return this;
    }

    @Override
    public BaseCommand copyInstance() {
        return this.copyBuilder();
    }

    public ProfileBuilder setDisplayName(String value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.result.hasDisplayName = true;
            this.result.display_name = value;
            return this;
        }
    }

    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry registry) {
        return this.parseFrom(input, registry);
    }

    /**
     * A fresh builder holding the current values in its own record, so setters on the copy do not
     * change this one.
     */
    public ProfileBuilder copyBuilder() {
        return create().mergeFrom(this.result);
    }

    public ProfileBuilder parseFrom(CodedInputStream input, ExtensionRegistry registry) {
        byte reading = 1;

        // tag 0 ends the input; unknown tags go to the base builder
        while(reading != 0) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    reading = 0;
                    break;
                // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited),
                // each being the field number times 8 plus 2.
                case 10:
                    this.setName(input.readString());
                    break;
                case 18:
                    this.setDisplayName(input.readString());
                    break;
                case 26:
                    // A repeated field 3 replaces the earlier region, so the last one wins.
                    this.setRegion(input.readBytes());
                    break;
                default:
                    // A false result from checkFlag stops parsing as if the input had ended.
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

    public Profile build() {
        // When result is already null the check is skipped, and buildPartial throws
        // IllegalStateException.
        if(this.result != null && !this.isInitialized()) {
            throw newUninitializedMessageException(this.result);
        } else {
            return this.buildPartial();
        }
    }

    public Profile buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else {
            Profile built = this.result;
            this.result = null;
            return built;
        }
    }
}
