/*
 * Holds one optional int32 at field 1 and a presence flag that FlagValueBuilder sets through
 * package access. An unset value adds nothing to the size or the output, and the size is memoized
 * after the first call.
 */
package unnamed;

import java.io.IOException;

public final class FlagValue extends GeneratedMessageLite {
    boolean valueSet;
    private static final FlagValue DEFAULT_INSTANCE = new FlagValue(true);
    int value = 0;
    /**
     * -1 marks a size not yet computed.
     */
    private int memoizedSize = -1;

    public static FlagValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FlagValueBuilder newBuilder() {
        return FlagValueBuilder.newBuilder();
    }

    FlagValue() {
        initFields();
    }

    private FlagValue(boolean noInit) {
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
        // Called so the size is cached before writing; the return value is ignored.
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
