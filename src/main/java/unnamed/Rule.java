/*
 * Holds one message with seven optional scalar fields: int32 values in fields 1 to 5 and two
 * unsigned 64-bit values in fields 6 and 7. It also has two repeated nested fields: Bundle3 items
 * in field 8 and TaskItem stats in field 9. The scalars carry has-flags. Each list starts as the
 * shared empty list, RuleBuilder swaps in its own list on the first add, and build makes that list
 * unmodifiable. writeTo and getSerializedSize walk the fields in number order, with each list
 * element as its own entry, and the size is cached after the first computation.
 */
package unnamed;

import java.io.IOException;

public final class Rule extends GeneratedMessageLite {
    private static final Rule DEFAULT_INSTANCE = new Rule(true);
    boolean hasId;
    int id = 0;
    boolean hasType;
    int type = 0;
    boolean hasGroup;
    int group = 0;
    boolean hasPriority;
    int priority = 0;
    boolean hasWeight;
    int weight = 0;
    boolean hasStartTime;
    long startTime = 0;
    boolean hasEndTime;
    long endTime = 0;
    /**
     * Starts as the shared immutable empty list. RuleBuilder replaces it with an ArrayList before
     * adding, and build wraps that list in an unmodifiable view.
     */
    java.util.List<Bundle3> items = java.util.Collections.emptyList();
    java.util.List<TaskItem> stats = java.util.Collections.emptyList();
    private int memoizedSize = -1;

    static {
        SchemaInit.ensureInitialized();
        DEFAULT_INSTANCE.initFields();
    }

    Rule() {
        initFields();
    }

    // Only used for the default instance; fields are initialized by the static block.
    private Rule(boolean noInit) {
    }

    public static Rule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RuleBuilder newBuilder() {
        return RuleBuilder.create();
    }
    private void initFields() {
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches sizes before any bytes go out, including each nested element's size;
        // the result itself isn't used here.
        getSerializedSize();
        if (hasId()) {
            output.writeInt32(1, getId());
        }
        if (hasType()) {
            output.writeInt32(2, getType());
        }
        if (hasGroup()) {
            output.writeInt32(3, getGroup());
        }
        if (hasPriority()) {
            output.writeInt32(4, getPriority());
        }
        if (hasWeight()) {
            output.writeInt32(5, getWeight());
        }
        if (hasStartTime()) {
            // Written as an unsigned varint. A value above Long.MAX_VALUE that was read from the
            // wire appears negative in this long and is written back with the same bits.
            output.writeUInt64(6, getStartTime());
        }
        if (hasEndTime()) {
            output.writeUInt64(7, getEndTime());
        }
        // Each element becomes its own field-8 entry, in list order. An empty list writes nothing.
        for (Bundle3 element : getItemsList()) {
            output.writeMessage(8, element);
        }
        for (TaskItem element : getStatsList()) {
            output.writeMessage(9, element);
        }
    }

    @Override
    public int getSerializedSize() {
        int dataSize = memoizedSize;
        if (dataSize != -1) return dataSize;

        dataSize = 0;
        if (hasId()) {
            dataSize += CodedOutputStream.computeInt32Size(1, getId());
        }
        if (hasType()) {
            dataSize += CodedOutputStream.computeInt32Size(2, getType());
        }
        if (hasGroup()) {
            dataSize += CodedOutputStream.computeInt32Size(3, getGroup());
        }
        if (hasPriority()) {
            dataSize += CodedOutputStream.computeInt32Size(4, getPriority());
        }
        if (hasWeight()) {
            dataSize += CodedOutputStream.computeInt32Size(5, getWeight());
        }
        if (hasStartTime()) {
            // computeInt64Size matches the writeUInt64 above, because int64 and uint64 give the
            // same varint length for the same 64 bits.
            dataSize += CodedOutputStream.computeInt64Size(6, getStartTime());
        }
        if (hasEndTime()) {
            dataSize += CodedOutputStream.computeInt64Size(7, getEndTime());
        }
        for (Bundle3 element : getItemsList()) {
            // Each element costs its tag, a length prefix and its own serialized size.
            dataSize += CodedOutputStream.computeMessageSize(8, element);
        }
        for (TaskItem element : getStatsList()) {
            dataSize += CodedOutputStream.computeMessageSize(9, element);
        }
        
        memoizedSize = dataSize;
        return dataSize;
    }
    public boolean hasId() {
        return hasId;
    }
    public int getId() {
        return id;
    }

    public boolean hasType() {
        return hasType;
    }
    public int getType() {
        return type;
    }

    public boolean hasGroup() {
        return hasGroup;
    }
    public int getGroup() {
        return group;
    }

    public boolean hasPriority() {
        return hasPriority;
    }
    public int getPriority() {
        return priority;
    }

    public boolean hasWeight() {
        return hasWeight;
    }
    public int getWeight() {
        return weight;
    }

    public boolean hasStartTime() {
        return hasStartTime;
    }
    public long getStartTime() {
        return startTime;
    }

    public boolean hasEndTime() {
        return hasEndTime;
    }
    public long getEndTime() {
        return endTime;
    }

    public java.util.List<Bundle3> getItemsList() {
        return items;
    }
    public int getItemsCount() {
        return items.size();
    }
    public Bundle3 getItem(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to getItemsCount() - 1.
        return items.get(index);
    }
    public java.util.List<TaskItem> getStatsList() {
        return stats;
    }
    public int getStatsCount() {
        return stats.size();
    }
    public TaskItem getStat(int index) {
        return stats.get(index);
    }

    // The names HallCommonSocketConn reads these fields under.
    public int getTotal() {
        return getId();
    }

    public int getWin() {
        return getType();
    }

    public int getLose() {
        return getGroup();
    }

    public int getDraw() {
        return getPriority();
    }

    public int getTimes() {
        return getWeight();
    }

    /**
     * The long aliases getBean and getCoin read fields 6 and 7.
     */
    public long getBean() {
        return getStartTime();
    }

    public long getCoin() {
        return getEndTime();
    }

    /**
     * The count and index aliases forward to the list accessors, so getBundle(i) and getItem(i)
     * return the same element.
     */
    public int getBundleCount() {
        return getItemsCount();
    }

    public Bundle3 getBundle(int index) {
        return getItem(index);
    }

    public int getTaskCount() {
        return getStatsCount();
    }

    public TaskItem getTask(int index) {
        return getStat(index);
    }
}
