/*
 * Holds one optional 32-bit integer as field 1 and writes it in protobuf wire format through
 * CodedOutputStream. CountBuilder fills instances by setting the package-private fields directly.
 * The shared default instance is made by the private constructor, which skips field setup, and the
 * static block finishes it.
 */
package unnamed;

import java.io.IOException;

public final class Count extends GeneratedMessageLite {
    private static final Count DEFAULT_INSTANCE = new Count(true);
    boolean hasCount;
    int count = 0;
    /**
     * Minus one means the size has not been computed yet. The first getSerializedSize call stores
     * it, and nothing here resets it.
     */
    private int memoizedSize = -1;

    static {
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }

    Count() {
        this.initFields();
    }

    private Count(boolean n) {
    }

    public static Count getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CountBuilder newBuilder() {
        return CountBuilder.create();
    }

    private final void initFields() {
    }

    @Override
    public final int getSerializedSize() {
        int n = this.memoizedSize;
        if (n == -1) {
            n = 0;
            if (this.hasCount()) {
                // The size is one tag byte plus the varint value: 5 gives 2 bytes, while a
                // negative value is sign-extended to ten bytes, giving 11.
                n += CodedOutputStream.computeInt32Size(1, this.getCount());
            }
            this.memoizedSize = n;
        }
        return n;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        this.getSerializedSize();
        if (this.hasCount()) {
            codedOutputStream.writeInt32(1, this.getCount());
        }
    }

    public final boolean hasCount() {
        return this.hasCount;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean isCountSet() {
        return this.hasCount;
    }
}
