/*
 * Single optional int32 message with the value as field 1, serialized through CodedOutputStream.
 * Int32ValueBuilder fills it by writing its fields directly. The default instance is built with
 * the private constructor and finished in the static block.
 */
package unnamed;

import java.io.IOException;

public final class Int32Value extends GeneratedMessageLite {
    private static final Int32Value DEFAULT_INSTANCE = new Int32Value(true);
    boolean hasValue;
    int value = 0;
    /**
     * -1 marks a size not yet computed. The value is cached after the first call and never cleared
     * here.
     */
    private int memoizedSize = -1;

    static {
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }

    Int32Value() {
        this.initFields();
    }

    private Int32Value(boolean n) {
    }

    public static Int32Value getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Int32ValueBuilder newBuilder() {
        return Int32ValueBuilder.create();
    }

    private final void initFields() {
    }

    @Override
    public final int getSerializedSize() {
        int n = this.memoizedSize;
        if (n == -1) {
            n = 0;
            if (this.hasValue()) {
                // For example, value 300 needs a 1-byte tag and a 2-byte varint, 3 bytes in total.
                n += CodedOutputStream.computeInt32Size(1, this.getValue());
            }
            this.memoizedSize = n;
        }
        return n;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        this.getSerializedSize();
        if (this.hasValue()) {
            codedOutputStream.writeInt32(1, this.getValue());
        }
    }

    public final boolean hasValue() {
        return this.hasValue;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Reads the same flag as hasValue; the builder's isInitialized uses it.
     */
    public final boolean isValueSet() {
        return this.hasValue;
    }
}
