/*
 * Holds one immutable message whose values each sit behind a has-flag. It counts as initialized
 * only when count and limit, fields 1 and 2, are both set. writeTo emits the set fields, and
 * getSerializedSize caches their total after the first call. Builders come from StatsBuilder2, and
 * a second set of getters reads the same values under other names.
 */
package unnamed;

import java.io.IOException;

/**
 * Immutable message with int32 fields 1 to 3 and unsigned 64-bit fields 4 (timestamp) and 5
 * (duration), all optional.
 */
public final class Stats2 extends GeneratedMessageLite {
    /**
     * Shared instance with no flag set; the static block gives it its fields.
     */
    private static final Stats2 DEFAULT_INSTANCE = new Stats2(true);
    boolean hasCount;
    int count = 0;
    boolean hasLimit;
    int limit = 0;
    boolean hasOffset;
    int offset = 0;
    boolean hasDuration;
    long duration = 0;
    boolean hasTimestamp;
    long timestamp = 0;
    private int memoizedSize = -1;

    static {
        SchemaInit.ensureInitialized();
        DEFAULT_INSTANCE.initFields();
    }

    Stats2() {
        initFields();
    }

    // Only used for the default instance; fields are initialized by the static block.
    private Stats2(boolean noInit) {
    }

    public static Stats2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StatsBuilder2 newBuilder() {
        return StatsBuilder2.newBuilder();
    }
    private void initFields() {
    }

    public final boolean isInitialized() {
        // Example: count and limit set with offset unset gives true, while count alone gives
        // false. offset, duration and timestamp never affect the result.
        return hasCount && hasLimit;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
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
        // duration is field 5 and timestamp is field 4, so the set fields go out in the order 1,
        // 2, 3, 5, 4.
        if (hasDuration()) {
            output.writeUInt64(5, getDuration());
        }
        if (hasTimestamp()) {
            output.writeUInt64(4, getTimestamp());
        }
    }

    @Override
    public int getSerializedSize() {
        int dataSize = memoizedSize;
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
            // Unsigned 64-bit values are sized as int64 varints, which have the same length for
            // the same bits.
            dataSize += CodedOutputStream.computeInt64Size(5, getDuration());
        }
        if (hasTimestamp()) {
            dataSize += CodedOutputStream.computeInt64Size(4, getTimestamp());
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
    public long getDuration() {
        return duration;
    }

    public boolean hasTimestamp() {
        return hasTimestamp;
    }
    public long getTimestamp() {
        return timestamp;
    }

    // The names HallCommonSocketConn reads these fields under.
    public int getResult() {
        return getCount();
    }

    public int getIsOwner() {
        return getLimit();
    }

    public int getRemainDays() {
        return getOffset();
    }

    /**
     * getStartTime reads field 4 (timestamp), and getEndTime reads field 5 (duration).
     */
    public long getStartTime() {
        return getTimestamp();
    }

    public long getEndTime() {
        return getDuration();
    }
}
