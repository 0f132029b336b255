/*
 * Fills one private FieldMessage from setters, from another FieldMessage, or from a stream, then
 * surrenders it through build or buildPartial. The id is overwritten on each set, while an
 * incoming CardList is merged into an existing non-default one. build succeeds only when both id
 * and message are flagged, and any build empties the builder. duplicate, copyInstance and clone
 * return copyBuilder; both stream overrides call mergeFromStream.
 */
package unnamed;

public final class FieldMessageBuilder extends BaseCommand {
    private FieldMessage result;

    private FieldMessageBuilder() {}

    static FieldMessageBuilder newBuilder() {
        FieldMessageBuilder builder = new FieldMessageBuilder();
        builder.result = new FieldMessage();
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

    public FieldMessageBuilder setId(int value) {
        this.result.idSet = true;
        this.result.id = value;
        return this;
    }

    public FieldMessageBuilder setMessage(CardList value) {
        // Null throws NullPointerException before the flag is raised, leaving the result as it
        // was.
        if (value != null) {
            this.result.messageSet = true;
            this.result.message = value;
            return this;
        }
        throw new NullPointerException();
    }

    public FieldMessageBuilder mergeFrom(FieldMessage other) {
        // The shared default has neither flag set, so skipping it by identity changes nothing;
        // other instances copy only their flagged fields.
        if (other != FieldMessage.getDefaultInstance()) {
            if (other.hasId()) {
                setId(other.getId());
            }
            if (other.hasMessage()) {
                mergeMessage(other.getMessage());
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

    public FieldMessageBuilder mergeMessage(CardList value) {
        // With no message yet, or only the default list, value simply replaces it; otherwise the
        // current list is merged with value on top and the merged list is stored.
        if (!this.result.hasMessage() || this.result.message == CardList.getDefaultInstance()) {
            this.result.message = value;
        } else {
            this.result.message = CardList.newBuilder(this.result.message).mergeFrom(value).build();
        }
        this.result.messageSet = true;
        return this;
    }

    public FieldMessageBuilder copyBuilder() {
        // Only flagged fields carry over; after build the null result makes this throw
        // NullPointerException.
        return newBuilder().mergeFrom(this.result);
    }

    public FieldMessageBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setId(input.readInt32());
                    break;
                // Tag 18 is field 2 as a length-delimited message (2 × 8 + 2); tag 8 above is
                // field 1 as a varint.
                case 18:
                    CardListBuilder subBuilder = CardList.newBuilder();
                    // Starting from the current list means a second field 2 in the stream is
                    // merged into the first rather than replacing it.
                    if (hasMessage()) {
                        subBuilder.mergeFrom(getMessage());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setMessage(subBuilder.build());
                    break;
                default:
                    // Unmatched tags go to checkFlag; false ends parsing with the fields read so
                    // far.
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

    public FieldMessage build() {
        // A null result lets buildPartial throw IllegalStateException; an incomplete one throws
        // the uninitialized-message exception instead.
        if (this.result == null || isInitialized()) {
            return buildPartial();
        }
        throw newUninitializedMessageException(this.result);
    }

    public FieldMessage buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        FieldMessage returnMe = this.result;
        // The builder gives up its only result and cannot build again.
        this.result = null;
        return returnMe;
    }

    public boolean hasMessage() {
        // Delegates to result, so it throws NullPointerException after build.
        return this.result.hasMessage();
    }

    public CardList getMessage() {
        return this.result.getMessage();
    }
}
