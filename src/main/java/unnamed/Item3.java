/*
 * Holds an immutable message of three optional int32 values, kind, weight and level, as field
 * numbers 1 to 3. Each value has a has-flag that decides whether it is encoded. ItemBuilder3 fills
 * the package-visible fields and hands the object over on build. getSerializedSize sums the sizes
 * of the set fields and caches the total, and writeTo writes those fields in field order. Bundle3
 * embeds these as its repeated field 3.
 */
package unnamed;

import java.io.IOException;

public final class Item3 extends GeneratedMessageLite {
    private static final Item3 DEFAULT_INSTANCE;
    boolean hasKind;
    int kind;
    boolean hasWeight;
    int weight;
    boolean hasLevel;
    int level;
    /**
     * -1 means not yet computed, and the first getSerializedSize call stores the total.
     */
    private int memoizedSize;

    static {
        // The default instance comes from the private constructor and has no field set. Builders
        // compare against it by identity when merging.
        DEFAULT_INSTANCE = new Item3(true);
        SchemaInit.ensureInitialized();
        DEFAULT_INSTANCE.initFields();
    }

    Item3() {
        this.kind = 0;
        this.weight = 0;
        this.level = 0;
        this.memoizedSize = -1;
        initFields();
    }

    /**
     * Skips initFields and otherwise sets the same field defaults as the package constructor.
     */
    private Item3(boolean noInit) {
        this.kind = 0;
        this.weight = 0;
        this.level = 0;
        this.memoizedSize = -1;
    }

    public static Item3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemBuilder3 newBuilder() {
        return ItemBuilder3.create();
    }

    private void initFields() {
    }

    @Override
    public int getSerializedSize() {
        int serialized = this.memoizedSize;
        if (serialized == -1) {
            serialized = 0;
            if (hasKind()) {
                serialized = 0 + CodedOutputStream.computeInt32Size(1, getKind());
            }
            if (hasWeight()) {
                serialized += CodedOutputStream.computeInt32Size(2, getWeight());
            }
            if (hasLevel()) {
                serialized += CodedOutputStream.computeInt32Size(3, getLevel());
            }
            this.memoizedSize = serialized;
        }
        return serialized;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing.
        getSerializedSize();
        if (hasKind()) {
            output.writeInt32(1, getKind());
        }
        if (hasWeight()) {
            output.writeInt32(2, getWeight());
        }
        if (hasLevel()) {
            output.writeInt32(3, getLevel());
        }
    }

    public boolean hasKind() {
        return this.hasKind;
    }

    public int getKind() {
        return this.kind;
    }

    public boolean hasWeight() {
        return this.hasWeight;
    }

    public int getWeight() {
        return this.weight;
    }

    public boolean hasLevel() {
        return this.hasLevel;
    }

    public int getLevel() {
        return this.level;
    }
}
