/*
 * Holds a message with six required scalar fields, each with a presence flag, and two repeated
 * message fields: items of Item2 and entries of Bundle2. Serialization writes the set scalars as
 * fields 1 to 6, then each item as field 7 and each entry as field 8, in list order, using a size
 * cached on first computation. isInitialized needs all six flags and also asks every nested
 * element whether it is initialized. The builder fills the package-private fields and replaces the
 * shared empty lists with its own.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Library extends GeneratedMessageLite {
    Library() {
        initFields();
    }

    private Library(boolean noInit) {
    }

    public static Library getDefaultInstance() {
        return defaultInstance;
    }

    public static LibraryBuilder newBuilder() {
        return LibraryBuilder.create();
    }

    private void initFields() {
    }

    boolean hasTitle;
    String title = "";

    boolean hasVersion;
    int version = 0;

    boolean hasCount;
    int count = 0;

    boolean hasSize;
    int size = 0;

    boolean hasLabel;
    String label = "";

    boolean hasLimit;
    int limit = 0;

    /**
     * Both start as the immutable shared empty list; the builder swaps in an ArrayList on first
     * add and wraps it unmodifiable on build.
     */
    List items = Collections.emptyList();
    List entries = Collections.emptyList();
    private int memoizedSerializedSize = -1;

    private static final Library defaultInstance = new Library(true);

    static {
        Bootstrap.init();
        defaultInstance.initFields();
    }

    @Override
    public int getSerializedSize() {
        // This local named size shadows the field size, so the field is read through getSize().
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
        if (hasSize()) {
            size += CodedOutputStream.computeInt32Size(4, getSize());
        }
        if (hasLabel()) {
            size += CodedOutputStream.computeStringSizeWithCharset(5, getLabel(), "UTF-8");
        }
        if (hasLimit()) {
            size += CodedOutputStream.computeInt32Size(6, getLimit());
        }
        // Each nested message adds its tag, its length prefix and its own serialized size; an
        // empty list adds nothing.
        for (Item2 item : (List<Item2>) getItemsList()) {
            size += CodedOutputStream.computeMessageSize(7, item);
        }
        for (Bundle2 bundle : (List<Bundle2>) getEntriesList()) {
            size += CodedOutputStream.computeMessageSize(8, bundle);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache before writing; the value itself is ignored.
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
        if (hasSize()) {
            output.writeInt32(4, getSize());
        }
        if (hasLabel()) {
            output.writeStringWithCharset(5, getLabel(), "UTF-8");
        }
        if (hasLimit()) {
            output.writeInt32(6, getLimit());
        }
        // Elements go out in list order, so the order of addItems calls is preserved on the wire.
        for (Item2 item : (List<Item2>) getItemsList()) {
            output.writeMessage(7, item);
        }
        for (Bundle2 bundle : (List<Bundle2>) getEntriesList()) {
            output.writeMessage(8, bundle);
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

    public boolean hasSize() {
        return hasSize;
    }

    public int getSize() {
        return size;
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
     * An empty list passes, but one uninitialized Item2 or Bundle2 makes the whole Library
     * uninitialized.
     */
    public final boolean isInitialized() {
        if (!hasTitle) return false;
        if (!hasVersion) return false;
        if (!hasCount) return false;
        if (!hasSize) return false;
        if (!hasLabel) return false;
        if (!hasLimit) return false;
        for (Item2 element : (List<Item2>) getItemsList()) {
            if (!element.isInitialized()) return false;
        }
        for (Bundle2 element : (List<Bundle2>) getEntriesList()) {
            if (!element.isInitialized()) return false;
        }
        return true;
    }
}
