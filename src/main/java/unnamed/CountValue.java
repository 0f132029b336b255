/*
 * Wraps a single optional int32 at field 1 with its presence flag, set by CountValueBuilder
 * through package access. Size and output include the field only when the flag is true, so an
 * unset value serializes to zero bytes, and the size is cached after the first call.
 */
package unnamed;

import java.io.IOException;

public final class CountValue extends GeneratedMessageLite {
    boolean valueSet;
    private static final CountValue DEFAULT_INSTANCE = new CountValue(true);
    int value = 0;
    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSize = -1;

    public static CountValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CountValueBuilder newBuilder() {
        return CountValueBuilder.newBuilder();
    }

    CountValue() {
        initFields();
    }

    private CountValue(boolean noInit) {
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
        // Run to cache the size before writing; its result is discarded.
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
