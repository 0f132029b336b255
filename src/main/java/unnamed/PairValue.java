/*
 * Holds two optional int32 values at fields 1 and 2, each with a presence flag. Serialization
 * covers only flagged fields, in field order, and the size is memoized after the first call.
 * isInitialized requires both values to be set, and builders come from PairBuilder.create().
 */
package unnamed;

import java.io.IOException;

public final class PairValue extends GeneratedMessageLite {
    boolean firstSet;
    boolean secondSet;
    private static final PairValue DEFAULT_INSTANCE = new PairValue(true);
    int first = 0;
    int second = 0;
    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSize = -1;

    public static PairValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PairBuilder newBuilder() {
        return PairBuilder.create();
    }

    PairValue() {
        initFields();
    }

    private PairValue(boolean noInit) {
    }

    static {
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }

    private void initFields() {
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if (hasFirst()) {
            // Example: first = 1 and second = 300 give 2 bytes plus 3 bytes (one tag byte, two
            // varint bytes), 5 in all.
            total = 0 + CodedOutputStream.computeInt32Size(1, getFirst());
        }
        if (hasSecond()) {
            total += CodedOutputStream.computeInt32Size(2, getSecond());
        }
        this.memoizedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Run to cache the size before writing; the result is discarded.
        getSerializedSize();
        if (hasFirst()) {
            output.writeInt32(1, getFirst());
        }
        if (hasSecond()) {
            output.writeInt32(2, getSecond());
        }
    }

    public boolean hasFirst() {
        return this.firstSet;
    }

    public int getFirst() {
        return this.first;
    }

    public boolean hasSecond() {
        return this.secondSet;
    }

    public int getSecond() {
        return this.second;
    }

    public final boolean isInitialized() {
        if (this.firstSet && this.secondSet) {
            return true;
        }
        return false;
    }
}
