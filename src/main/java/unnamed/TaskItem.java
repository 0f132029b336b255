/*
 * Holds one immutable message of four optional int32 fields, numbered 1 to 4, each paired with a
 * has-flag that TaskItemBuilder sets. Only flagged fields are sized and written, in field order,
 * and the size is cached after its first computation. The room- and game-named getters return the
 * same four values.
 */
package unnamed;

import java.io.IOException;

public final class TaskItem extends GeneratedMessageLite {
    /**
     * Shared instance with no field set; TaskItemBuilder.mergeFrom skips it by identity.
     */
    private static final TaskItem DEFAULT_INSTANCE = new TaskItem(true);
    boolean hasCount;
    int count = 0;
    boolean hasLimit;
    int limit = 0;
    boolean hasOffset;
    int offset = 0;
    boolean hasDuration;
    int duration = 0;
    private int memoizedSize = -1;

    static {
        SchemaInit.ensureInitialized();
        DEFAULT_INSTANCE.initFields();
    }

    TaskItem() {
        initFields();
    }

    // Only used for the default instance; fields are initialized by the static block.
    private TaskItem(boolean noInit) {
    }

    public static TaskItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TaskItemBuilder newBuilder() {
        return TaskItemBuilder.create();
    }
    private void initFields() {
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; the value itself isn't used here.
        getSerializedSize();
        if (hasCount()) {
            output.writeInt32(1, getCount());
        }
        if (hasLimit()) {
            output.writeInt32(2, getLimit());
        }
        if (hasOffset()) {
            output.writeInt32(3, getOffset());
        }
        if (hasDuration()) {
            // Every field is a varint int32: the tag (8, 16, 24 or 32) followed by the value. For
            // example, a count of 5 costs 2 bytes.
            output.writeInt32(4, getDuration());
        }
    }

    @Override
    public int getSerializedSize() {
        int dataSize = memoizedSize;
        // -1 marks a size that has not been computed; after the first call, the stored total is
        // returned.
        if (dataSize != -1) return dataSize;

        dataSize = 0;
        if (hasCount()) {
            dataSize += CodedOutputStream.computeInt32Size(1, getCount());
        }
        if (hasLimit()) {
            dataSize += CodedOutputStream.computeInt32Size(2, getLimit());
        }
        if (hasOffset()) {
            dataSize += CodedOutputStream.computeInt32Size(3, getOffset());
        }
        if (hasDuration()) {
            dataSize += CodedOutputStream.computeInt32Size(4, getDuration());
        }
        
        memoizedSize = dataSize;
        return dataSize;
    }
    public boolean hasCount() {
        return hasCount;
    }
    public int getCount() {
        return count;
    }

    public boolean hasLimit() {
        return hasLimit;
    }
    public int getLimit() {
        return limit;
    }

    public boolean hasOffset() {
        return hasOffset;
    }
    public int getOffset() {
        return offset;
    }

    public boolean hasDuration() {
        return hasDuration;
    }
    public int getDuration() {
        return duration;
    }

    // The names HallCommonSocketConn reads these fields under.
    public int getRoomLevel() {
        return getCount();
    }

    public int getGameCount() {
        return getLimit();
    }

    public int getGameTotal() {
        return getOffset();
    }

    public int getGameType() {
        return getDuration();
    }
}
