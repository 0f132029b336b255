/*
 * Holds one optional int32 value, field 1, with a presence flag that decides whether it is written
 * and whether the message counts as initialized. getSerializedSize computes the encoded size once
 * and caches it, and writeTo calls it before writing. A shared default instance is built once in
 * the static block.
 */
package unnamed;

import java.io.IOException;

public final class Acknowledgement extends GeneratedMessageLite {
    private static final Acknowledgement DEFAULT_INSTANCE;
    boolean hasFlag;
    int flag = 0;
    /**
     * Cached encoded size; -1 marks it as not yet computed, and the first getSerializedSize call
     * fills it.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Used only by the static block, so the default instance is made without running initFields in
     * the constructor.
     */
    private Acknowledgement(boolean z) {
    }

    Acknowledgement() {
        initFields();
    }

    public static Acknowledgement getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OptionalIntValueBuilder newBuilder() {
        return OptionalIntValueBuilder.newBuilder();
    }

    private void initFields() {
    }

    public final boolean isInitialized() {
        return this.hasFlag;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called for its side effect of filling the size cache; the returned value is not used
        // here.
        getSerializedSize();
        if (hasFlag()) {
            codedOutputStream.writeInt32(1, getFlag());
        }
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        if (hasFlag()) {
            i = 0 + CodedOutputStream.computeInt32Size(1, getFlag());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    public boolean hasFlag() {
        return this.hasFlag;
    }

    public int getFlag() {
        return this.flag;
    }

    static {
        DEFAULT_INSTANCE = new Acknowledgement(true);
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }
}
