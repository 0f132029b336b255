/*
 * Holds an int code plus label and note strings, each with a has-flag set by ItemBuilder2. writeTo
 * writes them in field order 1 to 3 after getSerializedSize fills its cache. isInitialized
 * requires all three flags. A shared default instance represents the empty item.
 */
package unnamed;

import java.io.IOException;

public final class Item2 extends GeneratedMessageLite {

    /**
     * Used only for the default instance; the static block runs initFields on it after
     * Bootstrap.init.
     */
    private Item2(boolean z) {
    }

    Item2() {
        initFields();
    }

    private static final Item2 DEFAULT_INSTANCE = new Item2(true);

    static {
        Bootstrap.init();
        DEFAULT_INSTANCE.initFields();
    }

    public static Item2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemBuilder2 newBuilder() {
        return ItemBuilder2.newBuilder();
    }

    /**
     * code is a plain int whose zero default is indistinguishable from a set zero except through
     * hasCode.
     */
    boolean hasCode;
    int code = 0;

    boolean hasLabel;
    String label = "";

    boolean hasNote;
    String note = "";

    private void initFields() {
    }

    public final boolean isInitialized() {
        Item2 item = this;
        // All three flags must be true. A set zero code or an empty string still passes.
        return item.hasCode && item.hasLabel && item.hasNote;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        Item2 item = this;
        // Fills memoizedSize before writing; the result is ignored.
        getSerializedSize();
        if (item.hasCode()) {
            output.writeInt32(1, getCode());
        }
        if (item.hasLabel()) {
            output.writeStringWithCharset(2, getLabel(), "UTF-8");
        }
        if (item.hasNote()) {
            output.writeStringWithCharset(3, getNote(), "UTF-8");
        }
    }

    /**
     * -1 means not yet computed. After the first call the stored size is never recalculated.
     */
    private int memoizedSize = -1;

    @Override
    public int getSerializedSize() {
        Item2 item = this;
        int i = item.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if (item.hasCode()) {
            size = CodedOutputStream.computeInt32Size(1, getCode()) + 0;
        }
        if (item.hasLabel()) {
            size += CodedOutputStream.computeStringSizeWithCharset(2, getLabel(), "UTF-8");
        }
        if (item.hasNote()) {
            size += CodedOutputStream.computeStringSizeWithCharset(3, getNote(), "UTF-8");
        }
        item.memoizedSize = size;
        return size;
    }

    public boolean hasCode() {
        return this.hasCode;
    }

    public int getCode() {
        return this.code;
    }

    public boolean hasLabel() {
        return this.hasLabel;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean hasNote() {
        return this.hasNote;
    }

    public String getNote() {
        return this.note;
    }
}
