/*
 * Stores one optional int32 at field 1 with a presence flag set by IntValueBuilder. Only a flagged
 * value is counted and written, so an unset one costs zero bytes, and the computed size is
 * memoized.
 */
package unnamed;

import java.io.IOException;

public final class IntValue extends GeneratedMessageLite {
    boolean valueSet;
    private static final IntValue DEFAULT_INSTANCE = new IntValue(true);
    int value = 0;
    /**
     * -1 is the not-yet-computed marker.
     */
    private int memoizedSize = -1;

    public static IntValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IntValueBuilder newBuilder() {
        return IntValueBuilder.newBuilder();
    }

    IntValue() {
        initFields();
    }

    private IntValue(boolean noInit) {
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
        if (hasValue()) {
            total = 0 + CodedOutputStream.computeInt32Size(1, getValue());
        }
        this.memoizedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Caches the size before output; the value is unused here.
        getSerializedSize();
        if (hasValue()) {
            output.writeInt32(1, getValue());
        }
    }

    public boolean hasValue() {
        return this.valueSet;
    }

    public int getValue() {
        return this.value;
    }

    public final boolean isValueSet() {
        return this.valueSet;
    }
}
