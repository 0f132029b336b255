/*
 * Holds an immutable message of four optional 64-bit values, start, end, duration and size, as
 * field numbers 1 to 4. Each value has a has-flag that decides whether it is encoded. StatsBuilder
 * fills the package-visible fields, and newBuilder(prototype) starts a builder from an existing
 * instance's set fields. getSerializedSize sums computeInt64Size for each set field and caches the
 * total. writeTo emits the same fields in order with writeUInt64.
 */
package unnamed;

import java.io.IOException;

public final class Stats extends GeneratedMessageLite {
    private static final Stats DEFAULT_INSTANCE;
    boolean hasStart;
    long start;
    boolean hasEnd;
    long end;
    boolean hasDuration;
    long duration;
    boolean hasSize;
    long size;
    /**
     * Stays -1 until getSerializedSize stores the total, and nothing shown resets it.
     */
    private int memoizedSize;

    static {
        // Built with the private constructor and no field set. mergeFrom uses it as an identity
        // marker to skip.
        DEFAULT_INSTANCE = new Stats(true);
        SchemaInit.ensureInitialized();
        DEFAULT_INSTANCE.initFields();
    }

    Stats() {
        this.start = (long) 0;
        this.end = (long) 0;
        this.duration = (long) 0;
        this.size = (long) 0;
        this.memoizedSize = -1;
        initFields();
    }

    private Stats(boolean noInit) {
        this.start = (long) 0;
        this.end = (long) 0;
        this.duration = (long) 0;
        this.size = (long) 0;
        this.memoizedSize = -1;
    }

    /**
     * Returns a builder holding every field set in prototype. Passing the default instance yields
     * an empty builder.
     */
    public static StatsBuilder newBuilder(Stats prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static Stats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StatsBuilder newBuilder() {
        return StatsBuilder.create();
    }

    private void initFields() {
    }

    @Override
    public int getSerializedSize() {
        int serialized = this.memoizedSize;
        if (serialized == -1) {
            serialized = 0;
            if (hasStart()) {
                serialized = 0 + CodedOutputStream.computeInt64Size(1, getStart());
            }
            if (hasEnd()) {
                serialized += CodedOutputStream.computeInt64Size(2, getEnd());
            }
            if (hasDuration()) {
                serialized += CodedOutputStream.computeInt64Size(3, getDuration());
            }
            if (hasSize()) {
                serialized += CodedOutputStream.computeInt64Size(4, getSize());
            }
            this.memoizedSize = serialized;
        }
        return serialized;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before the fields are written.
        getSerializedSize();
        if (hasStart()) {
            output.writeUInt64(1, getStart());
        }
        if (hasEnd()) {
            output.writeUInt64(2, getEnd());
        }
        if (hasDuration()) {
            output.writeUInt64(3, getDuration());
        }
        if (hasSize()) {
            output.writeUInt64(4, getSize());
        }
    }

    public boolean hasStart() {
        return this.hasStart;
    }

    public long getStart() {
        return this.start;
    }

    public boolean hasEnd() {
        return this.hasEnd;
    }

    public long getEnd() {
        return this.end;
    }

    public boolean hasDuration() {
        return this.hasDuration;
    }

    public long getDuration() {
        return this.duration;
    }

    public boolean hasSize() {
        return this.hasSize;
    }

    public long getSize() {
        return this.size;
    }
}
