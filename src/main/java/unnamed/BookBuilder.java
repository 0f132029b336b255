/*
 * Builds a Book by writing straight into one private Book instance. Values arrive through the
 * setters, by merging another Book, or by parsing tagged fields from a CodedInputStream. Each
 * setter marks the field's has-flag and returns the builder for chaining. build checks that title
 * and pages are set, then hands the instance over and nulls it, so a builder yields one Book.
 * Setting, merging and copying must all happen before that. copy, clone, duplicate and
 * copyInstance each produce a fresh builder holding the same set fields.
 */
package unnamed;

public final class BookBuilder extends BaseCommand {

    private BookBuilder() {}

    /**
     * Owned by this builder until buildPartial hands it out; null afterwards.
     */
    private Book result;

    /**
     * The only way to get a builder, since the constructor is private; Book.newBuilder calls it.
     */
    static BookBuilder create() {
        final BookBuilder builder = new BookBuilder();
        builder.result = new Book();
        return builder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    /**
     * False right after create; true once title and pages are both set.
     */
    public boolean isInitialized() {
        return result.hasRequiredFields();
    }

    /**
     * Copies the set fields into a new builder; it reads result, so it must run before build.
     */
    public BookBuilder copy() {
        return create().mergeFrom(result);
    }

    /**
     * The identity check makes merging the shared default instance a no-op. Otherwise each field
     * flagged in other overwrites this builder's value, and unflagged fields are left alone. For
     * example, merging a Book holding only pages 120 into a builder with pages 80 and a title
     * keeps the title and sets pages to 120.
     */
    public BookBuilder mergeFrom(final Book other) {
        if (other == Book.getDefaultInstance()) return this;
        if (other.hasTitle()) {
            setTitle(other.getTitle());
        }
        if (other.hasPages()) {
            setPages(other.getPages());
        }
        if (other.hasAuthor()) {
            setAuthor(other.getAuthor());
        }
        if (other.hasPublisher()) {
            setPublisher(other.getPublisher());
        }
        if (other.hasYear()) {
            setYear(other.getYear());
        }
        if (other.hasIsbn()) {
            setIsbn(other.getIsbn());
        }
        return this;
    }

    /**
     * Returns the Book without checking required fields and nulls result, so a second call, or a
     * later build, throws IllegalStateException.
     */
    public Book buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        final Book returnMe = result;
        result = null;
        return returnMe;
    }

    /**
     * When result is already null the check is skipped and buildPartial throws
     * IllegalStateException. Otherwise a missing title or pages makes it throw what
     * newUninitializedMessageException returns.
     */
    public Book build() {
        if (result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    /**
     * Both stream entry points route to mergeFromStream.
     */
    @Override
    public Copyable copyWith(final CodedInputStream input,
                             final ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public Message2 mergeFrom(final CodedInputStream input,
                             final ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * A tag is the field number shifted left three bits plus a wire type. So 10 is field 1 with
     * type 2 (a length-delimited string), 16 is field 2 with type 0 (a varint), and 26, 34, 40 and
     * 50 cover fields 3 to 6 the same way. A field that appears twice in the stream keeps its
     * later value.
     */
    public BookBuilder mergeFromStream(final CodedInputStream input,
            final ExtensionRegistry extensionRegistry) {

        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                // Tags not listed here go to checkFlag; parsing goes on while it returns true and
                // stops, returning this builder, when it returns false.
                default: {
                    if (!checkFlag(input, extensionRegistry, tag)) return this;
                    continue;
                }
                case 10: {
                    setTitle(input.readString());
                    continue;
                }
                case 16: {
                    setPages(input.readInt32());
                    continue;
                }
                case 26: {
                    setAuthor(input.readString());
                    continue;
                }
                case 34: {
                    setPublisher(input.readString());
                    continue;
                }
                case 40: {
                    setYear(input.readInt32());
                    continue;
                }
                case 50: {
                    setIsbn(input.readString());
                    continue;
                }
            }
        }
    }

    /**
     * String setters reject null with NullPointerException, while the int setters accept any
     * value. All of them need result to be non-null, that is, build not yet called.
     */
    public BookBuilder setTitle(final String newV) {
        if (newV == null) {
            throw new NullPointerException();
        }
        result.hasTitle = true;
        result.title = newV;
        return this;
    }

    public BookBuilder setPages(final int newV) {
        result.hasPages = true;
        result.pages = newV;
        return this;
    }

    public BookBuilder setAuthor(final String newV) {
        if (newV == null) {
            throw new NullPointerException();
        }
        result.hasAuthor = true;
        result.author = newV;
        return this;
    }

    public BookBuilder setPublisher(final String newV) {
        if (newV == null) {
            throw new NullPointerException();
        }
        result.hasPublisher = true;
        result.publisher = newV;
        return this;
    }

    public BookBuilder setYear(final int newV) {
        result.hasYear = true;
        result.year = newV;
        return this;
    }

    public BookBuilder setIsbn(final String newV) {
        if (newV == null) {
            throw new NullPointerException();
        }
        result.hasIsbn = true;
        result.isbn = newV;
        return this;
    }

}
