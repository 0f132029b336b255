/*
 * Defines a book record with six fields: title, pages, author, publisher, year and isbn. Each
 * field has a has-flag that BookBuilder sets. The record writes only the flagged fields in
 * protocol buffer wire format, in field-number order. Title and pages are required; the other four
 * are optional and are skipped when unset. A shared default instance is built without running
 * initFields and is finished in the static block. The serialized size is computed once and cached,
 * so the fields must not change after the first size request.
 */
package unnamed;

import java.io.IOException;

public final class Book extends GeneratedMessageLite {

    /**
     * Made by the no-op constructor; the static block calls initFields on it after
     * SchemaInit.ensureInitialized.
     */
    private static final Book defaultInstance = new Book(true);

    public static Book getDefaultInstance() {
        return defaultInstance;
    }

    public static BookBuilder newBuilder() {
        return BookBuilder.create();
    }

    /**
     * True only when both title and pages have been set; BookBuilder.isInitialized relies on this
     * to reject incomplete books.
     */
    public final boolean hasRequiredFields() {
        return hasTitle && hasPages;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Fills the size cache before any bytes are written; the returned value is not used here.
        getSerializedSize();
        if (hasTitle()) {
            output.writeString(1, getTitle());
        }
        if (hasPages()) {
            output.writeInt32(2, getPages());
        }
        if (hasAuthor()) {
            output.writeString(3, getAuthor());
        }
        if (hasPublisher()) {
            output.writeString(4, getPublisher());
        }
        if (hasYear()) {
            output.writeInt32(5, getYear());
        }
        if (hasIsbn()) {
            output.writeString(6, getIsbn());
        }
    }

    /**
     * -1 marks the size as not yet computed, since a real size is never negative.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int sz = memoizedSerializedSize;
        if (sz != -1) return sz;

        // Example with only title "abc" and pages 300 set: the string costs 1 tag byte, 1 length
        // byte and 3 data bytes, making 5. The int costs 1 tag byte plus 2 varint bytes, making 3.
        // So sz ends at 8.
        sz = 0;
        if (hasTitle()) {
            sz += CodedOutputStream.computeStringSize(1, getTitle());
        }
        if (hasPages()) {
            sz += CodedOutputStream.computeInt32Size(2, getPages());
        }
        if (hasAuthor()) {
            sz += CodedOutputStream.computeStringSize(3, getAuthor());
        }
        if (hasPublisher()) {
            sz += CodedOutputStream.computeStringSize(4, getPublisher());
        }
        if (hasYear()) {
            sz += CodedOutputStream.computeInt32Size(5, getYear());
        }
        if (hasIsbn()) {
            sz += CodedOutputStream.computeStringSize(6, getIsbn());
        }
        memoizedSerializedSize = sz;
        return sz;
    }

    /**
     * Used only for defaultInstance; it skips initFields, which the static block calls later.
     */
    private Book(boolean throwAway) {}

    /**
     * Called by BookBuilder.create for each new builder.
     */
    Book() {
        initFields();
    }

    /**
     * Each has-flag records whether the field after it was set; writeTo, getSerializedSize and
     * BookBuilder.mergeFrom consult the flag, not the value.
     */
    boolean hasTitle;
    String title = "";
    public boolean hasTitle() { return hasTitle; }
    public String getTitle() { return title; }

    boolean hasPages;
    int pages = 0;
    public boolean hasPages() { return hasPages; }
    public int getPages() { return pages; }

    boolean hasAuthor;
    String author = "";
    public boolean hasAuthor() { return hasAuthor; }
    public String getAuthor() { return author; }

    boolean hasPublisher;
    String publisher = "";
    public boolean hasPublisher() { return hasPublisher; }
    public String getPublisher() { return publisher; }

    boolean hasYear;
    int year = 0;
    public boolean hasYear() { return hasYear; }
    public int getYear() { return year; }

    boolean hasIsbn;
    String isbn = "";
    public boolean hasIsbn() { return hasIsbn; }
    public String getIsbn() { return isbn; }

    private void initFields() { }

    static {
        // Runs after defaultInstance is assigned, because static initializers run in text order.
        SchemaInit.ensureInitialized();
        defaultInstance.initFields();
    }
}
