/*
 * Stores three optional int32 values at fields 1 to 3, each with a presence flag set by
 * RangeValueBuilder. getSerializedSize and writeTo check the same flags in the same order, so only
 * flagged values are sized and written. The size is cached after the first call, and isAllSet
 * reports whether all three are present.
 */
package unnamed;

import java.io.IOException;

public final class RangeValue extends GeneratedMessageLite {
    boolean firstSet;
    boolean secondSet;
    boolean thirdSet;
    private static final RangeValue DEFAULT_INSTANCE = new RangeValue(true);
    int first = 0;
    int second = 0;
    int third = 0;
    /**
     * -1 is the not-yet-computed marker.
     */
    private int memoizedSize = -1;

    public static RangeValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RangeValueBuilder newBuilder() {
        return RangeValueBuilder.newBuilder();
    }

    RangeValue() {
        initFields();
    }

    private RangeValue(boolean noInit) {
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
            // Example: first = -1, second = 0 and third = 127 all flagged give 11 + 2 + 2 = 15
            // bytes; a flagged zero is still written.
            total = 0 + CodedOutputStream.computeInt32Size(1, getFirst());
        }
        if (hasSecond()) {
            total += CodedOutputStream.computeInt32Size(2, getSecond());
        }
        if (hasThird()) {
            total += CodedOutputStream.computeInt32Size(3, getThird());
        }
        this.memoizedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Called so the size is cached before output; its value is not used.
        getSerializedSize();
        if (hasFirst()) {
            output.writeInt32(1, getFirst());
        }
        if (hasSecond()) {
            output.writeInt32(2, getSecond());
        }
        if (hasThird()) {
            output.writeInt32(3, getThird());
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

    public boolean hasThird() {
        return this.thirdSet;
    }

    public int getThird() {
        return this.third;
    }

    /**
     * build in RangeValueBuilder rejects a message unless this is true.
     */
    public final boolean isAllSet() {
        return this.firstSet && this.secondSet && this.thirdSet;
    }
}
