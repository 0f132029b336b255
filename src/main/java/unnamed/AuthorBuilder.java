/*
 * Builds an Author by mutating one private instance in place, either through the setters or by
 * reading tagged fields from a CodedInputStream in parseFields. build checks that all five
 * required fields are present, then hands over that same instance and sets the builder's reference
 * to null, so a builder produces at most one message. duplicate, copyInstance and clone each
 * return a fresh builder carrying the current field values.
 */
package unnamed;

public final class AuthorBuilder extends BaseCommand {
    private AuthorBuilder() {
    }

    /**
     * The constructor is private, so builders come only from here; each one gets its own new
     * Author, never the shared default instance.
     */
    static AuthorBuilder create() {
        AuthorBuilder builder = new AuthorBuilder();
        builder.result = new Author();
        return builder;
    }

    private Author result;

    @Override
    public Message2 duplicate() {
        return copy();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream input,
                              ExtensionRegistry extensionRegistry) {
        return parseFields(input, extensionRegistry);
    }

    // required string title = 1;
    public AuthorBuilder setTitle(String value) {
        // Rejecting null keeps the invariant that a set flag always pairs with a non-null string.
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasTitle = true;
        result.title = value;
        return this;
    }

    // required int32 version = 2;
    public AuthorBuilder setVersion(int value) {
        result.hasVersion = true;
        result.version = value;
        return this;
    }

    // required int32 count = 3;
    public AuthorBuilder setCount(int value) {
        result.hasCount = true;
        result.count = value;
        return this;
    }

    // required string label = 4;
    public AuthorBuilder setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasLabel = true;
        result.label = value;
        return this;
    }

    // required int32 limit = 5;
    public AuthorBuilder setLimit(int value) {
        result.hasLimit = true;
        result.limit = value;
        return this;
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream input,
                              ExtensionRegistry extensionRegistry) {
        return parseFields(input, extensionRegistry);
    }

    public AuthorBuilder copy() {
        // Copies through mergeFrom, so fields unset here stay unset in the copy. It needs an
        // unbuilt builder, since after build result is null and mergeFrom reads from it.
        return create().mergeFrom(result);
    }

    public AuthorBuilder mergeFrom(Author other) {
        // The default instance has no flag set, so merging it would change nothing; the identity
        // check just skips the work.
        if (other == Author.getDefaultInstance()) return this;
        if (other.hasTitle()) {
            setTitle(other.getTitle());
        }
        if (other.hasVersion()) {
            setVersion(other.getVersion());
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        if (other.hasLabel()) {
            setLabel(other.getLabel());
        }
        if (other.hasLimit()) {
            setLimit(other.getLimit());
        }
        return this;
    }

    public AuthorBuilder parseFields(CodedInputStream input,
                                     ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number shifted left three bits plus a wire type: 10 is field 1
            // length-delimited (1<<3|2) and 16 is field 2 varint (2<<3|0). Java picks a case by
            // its value, not its position, so default catches only unlisted tags, such as 18 for
            // field 2 sent length-delimited.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Every unlisted tag is passed to checkFlag; a false result ends parsing and
                    // returns the fields read so far.
                    if (!checkFlag(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    setTitle(input.readString("UTF-8"));
                    break;
                }
                case 16: {
                    setVersion(input.readInt32());
                    break;
                }
                case 24: {
                    setCount(input.readInt32());
                    break;
                }
                case 34: {
                    setLabel(input.readString("UTF-8"));
                    break;
                }
                case 40: {
                    setLimit(input.readInt32());
                    break;
                }
            }
        }
    }

    @Override
    public Object clone() {
        return copy();
    }

    public boolean isInitialized() {
        return result.isInitialized();
    }

    public Author build() {
        // When result is already null the check is skipped, so buildPartial can report the reuse
        // with IllegalStateException.
        if (result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    public Author buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        Author returnMe = result;
        // Dropping the reference gives the caller sole ownership of the message; a setter called
        // afterwards would dereference null.
        result = null;
        return returnMe;
    }
}
