/*
 * Holds one message with three text fields, an int count and a repeated list of PacketMessage
 * entries, and pairs each scalar with a has-flag that BundleBuilder sets through package access.
 * writeTo and getSerializedSize walk the same fields in the same order, as field numbers 1 to 5,
 * and skip any scalar whose flag is false. As a result, an explicitly set empty string is written
 * while an unset one is not. The size is computed once and cached, and builders recognise the
 * empty message by identity with the default instance.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Bundle2 extends GeneratedMessageLite {

    /**
     * Used only for the default instance. It skips initFields, which the static block then runs
     * once after Bootstrap.init.
     */
    private Bundle2(boolean z) {
    }

    Bundle2() {
        initFields();
    }

    private static final Bundle2 DEFAULT_INSTANCE = new Bundle2(true);

    static {
        Bootstrap.init();
        DEFAULT_INSTANCE.initFields();
    }

    public static Bundle2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BundleBuilder newBuilder() {
        return BundleBuilder.newBuilder();
    }

    /**
     * The value fields start empty or zero, so the has-flags are the only record of whether a
     * field was set. writeTo and isInitialized read the flags, not the values.
     */
    boolean hasName;
    String name = "";

    boolean hasLabel;
    String label = "";

    boolean hasKind;
    String kind = "";

    boolean hasCount;
    int count = 0;

    /**
     * Begins as the shared immutable empty list. BundleBuilder swaps in an ArrayList on the first
     * added item and wraps it unmodifiable in build.
     */
    List items = Collections.emptyList();

    private void initFields() {
    }

    /**
     * Returns true only if all four scalar flags are set and every PacketMessage item is itself
     * initialised. An empty item list passes this check.
     */
    public final boolean isInitialized() {
        Bundle2 bundle2 = this;
        if (!bundle2.hasName) {
            return false;
        }
        if (!bundle2.hasLabel) {
            return false;
        }
        if (!bundle2.hasKind) {
            return false;
        }
        if (!bundle2.hasCount) {
            return false;
        }
        Iterator iterator = getItemsList().iterator();
        while (iterator.hasNext()) {
            if (!((PacketMessage) iterator.next()).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        Bundle2 bundle2 = this;
        // Fills memoizedSize before any bytes are written; the returned value is discarded.
        getSerializedSize();
        if (bundle2.hasName()) {
            output.writeStringWithCharset(1, getName(), "UTF-8");
        }
        if (bundle2.hasLabel()) {
            output.writeStringWithCharset(2, getLabel(), "UTF-8");
        }
        if (bundle2.hasKind()) {
            output.writeStringWithCharset(3, getKind(), "UTF-8");
        }
        if (bundle2.hasCount()) {
            output.writeInt32(4, getCount());
        }
        Iterator iterator = getItemsList().iterator();
        while (iterator.hasNext()) {
            // Each item becomes its own field 5 entry in list order, so two equal items are
            // written twice.
            output.writeMessage(5, (PacketMessage) iterator.next());
        }
    }

    /**
     * -1 marks the size as not yet computed. Once a size is stored it is never reset, so it
     * reflects the fields at the first call.
     */
    private int memoizedSize = -1;

    @Override
    public int getSerializedSize() {
        Bundle2 bundle2 = this;
        int i = bundle2.memoizedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (bundle2.hasName()) {
            i = 0 + CodedOutputStream.computeStringSizeWithCharset(1, getName(), "UTF-8");
        }
        if (bundle2.hasLabel()) {
            i += CodedOutputStream.computeStringSizeWithCharset(2, getLabel(), "UTF-8");
        }
        if (bundle2.hasKind()) {
            i += CodedOutputStream.computeStringSizeWithCharset(3, getKind(), "UTF-8");
        }
        if (bundle2.hasCount()) {
            i += CodedOutputStream.computeInt32Size(4, getCount());
        }
        // The item sizes are summed after the scalar terms. An empty list adds nothing.
        Iterator iterator = getItemsList().iterator();
        int size = i;
        while (iterator.hasNext()) {
            size += CodedOutputStream.computeMessageSize(5, (PacketMessage) iterator.next());
        }
        bundle2.memoizedSize = size;
        return size;
    }

    public boolean hasName() {
        return this.hasName;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasLabel() {
        return this.hasLabel;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean hasKind() {
        return this.hasKind;
    }

    public String getKind() {
        return this.kind;
    }

    public boolean hasCount() {
        return this.hasCount;
    }

    public int getCount() {
        return this.count;
    }

    public List getItemsList() {
        return this.items;
    }

    public int getItemsCount() {
        return this.items.size();
    }
}
