/*
 * Holds a message with five required scalar fields, each with a presence flag, and two repeated
 * message fields: items of Range and entries of Measurement. getSerializedSize and writeTo handle
 * the set scalars as fields 1 to 5, then each Range as field 6 and each Measurement as field 7, in
 * list order. The byte size is computed once and cached. The builder writes the package-private
 * fields directly and replaces the shared empty lists with its own.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Shelf extends GeneratedMessageLite {
    Shelf() {
        initFields();
    }

    /**
     * Used only for the shared default instance, which keeps every flag false and both lists at
     * the shared empty list.
     */
    private Shelf(boolean noInit) {
    }

    public static Shelf getDefaultInstance() {
        return defaultInstance;
    }

    public static ShelfBuilder newBuilder() {
        return ShelfBuilder.create();
    }

    private void initFields() {
    }

    boolean hasTitle;
    String title = "";

    boolean hasVersion;
    int version = 0;

    boolean hasCount;
    int count = 0;

    boolean hasLabel;
    String label = "";

    boolean hasLimit;
    int limit = 0;

    /**
     * Both start as the immutable shared empty list; ShelfBuilder swaps in an ArrayList on first
     * add and wraps it unmodifiable on build.
     */
    List items = Collections.emptyList();
    List entries = Collections.emptyList();
    /**
     * -1 marks "not computed"; once set, the cached size is returned without recounting, so
     * contents must not change after the first query.
     */
    private int memoizedSerializedSize = -1;

    private static final Shelf defaultInstance = new Shelf(true);

    static {
        // Static initializers run in textual order, so defaultInstance already exists when this
        // block runs.
        Bootstrap.init();
        defaultInstance.initFields();
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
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
        // Each Range adds its tag, a length prefix and its own serialized size; an empty list adds
        // nothing.
        for (Range item : (List<Range>) getItemsList()) {
            size += CodedOutputStream.computeMessageSize(6, item);
        }
        for (Measurement entry : (List<Measurement>) getEntriesList()) {
            size += CodedOutputStream.computeMessageSize(7, entry);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache before any bytes are written; the returned value is ignored.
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
        // Nested messages are written in list order, after all scalars, matching the order used
        // when the size was counted.
        for (Range item : (List<Range>) getItemsList()) {
            output.writeMessage(6, item);
        }
        for (Measurement entry : (List<Measurement>) getEntriesList()) {
            output.writeMessage(7, entry);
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

    public List getItemsList() {
        return items;
    }

    public List getEntriesList() {
        return entries;
    }

    /**
     * Ranges and Measurements are each checked with isInitialized;
     * empty lists pass.
     */
    public final boolean isInitialized() {
        // Presence flags are checked first, so a missing scalar fails without visiting the lists.
        if (!hasTitle) return false;
        if (!hasVersion) return false;
        if (!hasCount) return false;
        if (!hasLabel) return false;
        if (!hasLimit) return false;
        for (Range element : (List<Range>) getItemsList()) {
            if (!element.isInitialized()) return false;
        }
        for (Measurement element : (List<Measurement>) getEntriesList()) {
            if (!element.isInitialized()) return false;
        }
        return true;
    }
}
