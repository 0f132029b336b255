/*
 * Holds one message with five required fields, two strings and three 32-bit integers, each paired
 * with a presence flag. The builder writes these package-private fields and flags directly.
 * getSerializedSize and writeTo visit only flagged fields, in field order 1 to 5, and the byte
 * size is computed once and cached. isInitialized reports whether all five flags are set.
 */
package unnamed;

import java.io.IOException;

public final class Author extends GeneratedMessageLite {
    Author() {
        initFields();
    }

    /**
     * Used only for the shared default instance, so every flag stays false and every field keeps
     * its declared default.
     */
    private Author(boolean noInit) {
    }

    public static Author getDefaultInstance() {
        return defaultInstance;
    }

    public static AuthorBuilder newBuilder() {
        return AuthorBuilder.create();
    }

    private void initFields() {
    }

    boolean hasTitle;
    String title = "";

    /**
     * The flag is separate from the value, so a version of 0 set through the builder is still
     * written (tag 16 plus one varint byte, 2 bytes), while an unset version adds nothing.
     */
    boolean hasVersion;
    int version = 0;

    boolean hasCount;
    int count = 0;

    boolean hasLabel;
    String label = "";

    boolean hasLimit;
    int limit = 0;

    /**
     * -1 marks "not computed"; a real size is never negative, so the sentinel cannot clash with
     * it.
     */
    private int memoizedSerializedSize = -1;

    private static final Author defaultInstance = new Author(true);

    static {
        Bootstrap.init();
        defaultInstance.initFields();
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Later calls return the cached value, so the fields must not change after the first size
        // query.
        if (size != -1) return size;

        size = 0;
        if (hasTitle()) {
            size += CodedOutputStream.computeStringSizeWithCharset(1, getTitle(), "UTF-8");
        }
        if (hasVersion()) {
            size += CodedOutputStream.computeInt32Size(2, getVersion());
        }
        if (hasCount()) {
            size += CodedOutputStream.computeInt32Size(3, getCount());
        }
        if (hasLabel()) {
            size += CodedOutputStream.computeStringSizeWithCharset(4, getLabel(), "UTF-8");
        }
        if (hasLimit()) {
            size += CodedOutputStream.computeInt32Size(5, getLimit());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called only to fill the size cache; the returned value is ignored here.
        getSerializedSize();
        if (hasTitle()) {
            output.writeStringWithCharset(1, getTitle(), "UTF-8");
        }
        if (hasVersion()) {
            output.writeInt32(2, getVersion());
        }
        if (hasCount()) {
            output.writeInt32(3, getCount());
        }
        if (hasLabel()) {
            output.writeStringWithCharset(4, getLabel(), "UTF-8");
        }
        if (hasLimit()) {
            output.writeInt32(5, getLimit());
        }
    }

    public boolean hasTitle() {
        return hasTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasVersion() {
        return hasVersion;
    }

    public int getVersion() {
        return version;
    }

    public boolean hasCount() {
        return hasCount;
    }

    public int getCount() {
        return count;
    }

    public boolean hasLabel() {
        return hasLabel;
    }

    public String getLabel() {
        return label;
    }

    public boolean hasLimit() {
        return hasLimit;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Only presence is checked, not values: an empty string or a zero counts once it has been set.
     */
    public final boolean isInitialized() {
        if (!hasTitle) return false;
        if (!hasVersion) return false;
        if (!hasCount) return false;
        if (!hasLabel) return false;
        if (!hasLimit) return false;
        return true;
    }
}
