/*
 * Message with an int32 id as field 1 and a nested PackedIntegers as field 2, each tracked by its
 * own presence flag and written in protobuf wire format. Its builder is CallInfoBuilder.
 */
package unnamed;

import java.io.IOException;

public final class Holder extends GeneratedMessageLite {
    private static final Holder DEFAULT_INSTANCE = new Holder(true);
    boolean hasId;
    int id = 0;
    boolean hasValue;
    PackedIntegers value;
    private int memoizedSize = -1;

    static {
        ProtoInit.init();
        // initFields runs here because the private constructor used for the default instance skips
        // it.
        DEFAULT_INSTANCE.initFields();
    }

    Holder() {
        this.initFields();
    }

    private Holder(boolean n) {
    }

    public static Holder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CallInfoBuilder newBuilder() {
        return CallInfoBuilder.create();
    }

    private final void initFields() {
        // Until a value is set, value points at the PackedIntegers default instance, so an unset
        // value reads as that instance rather than null.
        this.value = PackedIntegers.getDefaultInstance();
    }

    @Override
    public final int getSerializedSize() {
        int n = this.memoizedSize;
        if (n == -1) {
            n = 0;
            if (this.hasId()) {
                n += CodedOutputStream.computeInt32Size(1, this.getId());
            }
            if (this.hasValue()) {
                // Counts the tag, a length prefix and the nested message's own size.
                n += CodedOutputStream.computeMessageSize(2, this.getValue());
            }
            this.memoizedSize = n;
        }
        return n;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Computes and caches the total size before any field is written.
        this.getSerializedSize();
        if (this.hasId()) {
            codedOutputStream.writeInt32(1, this.getId());
        }
        if (this.hasValue()) {
            codedOutputStream.writeMessage(2, this.getValue());
        }
    }

    public final boolean hasId() {
        return this.hasId;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean hasValue() {
        return this.hasValue;
    }

    public final PackedIntegers getValue() {
        return this.value;
    }

    public final boolean isInitialized() {
        // Both fields must be marked present; the nested value's own fields are not checked.
        return this.hasId && this.hasValue;
    }
}
