/*
 * Wraps one optional int32 at field 1 with a presence flag set by TagValueBuilder. Only a flagged
 * value is sized and written, so an unset one serializes to zero bytes, and the size is memoized
 * after the first call.
 */
package unnamed;

import java.io.IOException;

public final class TagValue extends GeneratedMessageLite {
    boolean valueSet;
    private static final TagValue DEFAULT_INSTANCE = new TagValue(true);
    int value = 0;
    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSize = -1;

    public static TagValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TagValueBuilder newBuilder() {
        return TagValueBuilder.newBuilder();
    }

    TagValue() {
        initFields();
    }

    private TagValue(boolean noInit) {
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
        // Caches the size ahead of writing; the return value is ignored.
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
