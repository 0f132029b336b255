/*
 * Message pairing a nested PackedIntegers value (field 1) with a TableCardType kind (field 2),
 * each with its own presence flag. TypedValueBuilder fills the fields directly, and newBuilderFrom
 * starts a builder from an existing message. The size is cached in memoizedSize, and writeTo
 * computes it before writing.
 */
package unnamed;

import java.io.IOException;

public final class TypedValue extends GeneratedMessageLite {
    private static final TypedValue DEFAULT_INSTANCE = new TypedValue(true);
    boolean hasValue;
    PackedIntegers value;
    boolean hasKind;
    TableCardType kind;
    private int memoizedSize = -1;

    static {
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }

    TypedValue() {
        this.initFields();
    }

    private TypedValue(boolean n) {
    }

    public static TypedValueBuilder newBuilderFrom(TypedValue typedValue) {
        // Merging into a new builder copies only the fields marked present.
        return TypedValue.newBuilder().mergeTypedValue(typedValue);
    }

    public static TypedValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TypedValueBuilder newBuilder() {
        return TypedValueBuilder.create();
    }

    private final void initFields() {
        this.value = PackedIntegers.getDefaultInstance();
        // kind starts as TABLE_CARD_TYPE_NORMAL, but hasKind stays false, so kind is neither
        // written nor counted by isInitialized until it is set.
        this.kind = TableCardType.TABLE_CARD_TYPE_NORMAL;
    }

    @Override
    public final int getSerializedSize() {
        int n = this.memoizedSize;
        if (n == -1) {
            n = 0;
            if (this.hasValue()) {
                n += CodedOutputStream.computeMessageSize(1, this.getValue());
            }
            if (this.hasKind()) {
                n += CodedOutputStream.computeSInt32Size(2, this.getKind().getNumber());
            }
            this.memoizedSize = n;
        }
        return n;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        this.getSerializedSize();
        if (this.hasValue()) {
            codedOutputStream.writeMessage(1, this.getValue());
        }
        if (this.hasKind()) {
            // The enum is written by its number.
            codedOutputStream.writeUInt32(2, this.getKind().getNumber());
        }
    }

    public final boolean hasValue() {
        return this.hasValue;
    }

    public final PackedIntegers getValue() {
        return this.value;
    }

    public final boolean hasKind() {
        return this.hasKind;
    }

    public final TableCardType getKind() {
        return this.kind;
    }

    public final boolean isInitialized() {
        // Both fields must be marked present.
        return this.hasValue && this.hasKind;
    }
}
