/*
 * Holds an immutable message with two optional int32 values and a repeated list of Item3 messages.
 * Each value has a has-flag that decides whether it is encoded. Instances are filled only through
 * BundleBuilder2, which writes the package-visible fields directly and hands the object over on
 * build. getSerializedSize sums the encoded sizes of the set fields and of every item and caches
 * the total, and writeTo emits the same fields in the order 1, 2, 3.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Bundle3 extends GeneratedMessageLite {
    private static final Bundle3 DEFAULT_INSTANCE;
    boolean hasCount;
    int count;
    boolean hasLimit;
    int limit;
    List items;
    /**
     * Holds -1 until the first getSerializedSize call stores the total, and nothing shown resets
     * it.
     */
    private int memoizedSize;

    static {
        DEFAULT_INSTANCE = new Bundle3(true);
        SchemaInit.ensureInitialized();
        DEFAULT_INSTANCE.initFields();
    }

    Bundle3() {
        this.count = 0;
        this.limit = 0;
        // Starts as the shared empty list, which BundleBuilder2 swaps for an ArrayList before the
        // first add.
        this.items = Collections.emptyList();
        this.memoizedSize = -1;
        initFields();
    }

    /**
     * Used only for DEFAULT_INSTANCE, and unlike the package constructor it skips initFields.
     */
    private Bundle3(boolean noInit) {
        this.count = 0;
        this.limit = 0;
        this.items = Collections.emptyList();
        this.memoizedSize = -1;
    }

    public static Bundle3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BundleBuilder2 newBuilder() {
        return BundleBuilder2.create();
    }

    private void initFields() {
    }

    @Override
    public int getSerializedSize() {
        int serialized = this.memoizedSize;
        if (serialized == -1) {
            serialized = 0;
            if (hasCount()) {
                serialized = 0 + CodedOutputStream.computeInt32Size(1, getCount());
            }
            if (hasLimit()) {
                serialized += CodedOutputStream.computeInt32Size(2, getLimit());
            }
            for (Item3 element : (List<Item3>) getItemsList()) {
                serialized += CodedOutputStream.computeMessageSize(3, element);
            }
            this.memoizedSize = serialized;
        }
        return serialized;
    }

    public Item3 getItem(int i) {
        return (Item3) this.items.get(i);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before any bytes are written.
        getSerializedSize();
        if (hasCount()) {
            output.writeInt32(1, getCount());
        }
        if (hasLimit()) {
            output.writeInt32(2, getLimit());
        }
        for (Item3 element : (List<Item3>) getItemsList()) {
            output.writeMessage(3, element);
        }
    }

    public boolean hasCount() {
        return this.hasCount;
    }

    public int getCount() {
        return this.count;
    }

    public boolean hasLimit() {
        return this.hasLimit;
    }

    public int getLimit() {
        return this.limit;
    }

    public List getItemsList() {
        return this.items;
    }

    public int getItemsCount() {
        return this.items.size();
    }
}
