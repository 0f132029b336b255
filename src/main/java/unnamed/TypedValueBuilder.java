/*
 * Builds a TypedValue. create supplies an empty message, and setValue, mergeValue and setKind fill
 * it. parseFromStream decodes wire data into those setters, and build hands the message over once.
 * duplicate, clone and copyInstance go to copy, and mergeFrom and copyWith go to parseFromStream.
 */
package unnamed;

public final class TypedValueBuilder extends BaseCommand {
    /**
     * Null after build.
     */
    private TypedValue result;

    private TypedValueBuilder() {
    }

    static TypedValueBuilder create() {
        TypedValueBuilder typedValueBuilder = new TypedValueBuilder();
        typedValueBuilder.result = new TypedValue();
        return typedValueBuilder;
    }

    @Override
    public Message2 duplicate() {
        return this.copy();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return this.parseFromStream(codedInputStream, extensionRegistry);
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    @Override
    public BaseCommand copyInstance() {
        return this.copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return this.parseFromStream(codedInputStream, extensionRegistry);
    }

    public final TypedValueBuilder setValue(PackedIntegers packedIntegers) {
        // Null is refused, so this setter never stores a null value.
        if (packedIntegers == null) {
            throw new NullPointerException();
        }
        this.result.hasValue = true;
        this.result.value = packedIntegers;
        return this;
    }

    public final TypedValueBuilder mergeTypedValue(TypedValue typedValue) {
        // The default instance is skipped. Otherwise a present value is merged into the current
        // one, and a present kind overwrites the current kind.
        if (typedValue != TypedValue.getDefaultInstance()) {
            if (typedValue.hasValue()) {
                this.mergeValue(typedValue.getValue());
            }
            if (typedValue.hasKind()) {
                this.setKind(typedValue.getKind());
            }
        }
        return this;
    }

    public final TypedValueBuilder setKind(TableCardType tableCardType) {
        // Null is refused; parseFromStream only passes kinds that are not null.
        if (tableCardType == null) {
            throw new NullPointerException();
        }
        this.result.hasKind = true;
        this.result.kind = tableCardType;
        return this;
    }

    public final boolean hasValue() {
        return this.result.hasValue();
    }

    public final PackedIntegers getValue() {
        return this.result.getValue();
    }

    public final TypedValueBuilder mergeValue(PackedIntegers value) {
        // When a non-default value is already present, the two are combined by a PackedIntegers
        // builder through buildPartial, so no required-field check runs. Otherwise the argument is
        // stored unchanged.
        if (this.result.hasValue() && this.result.value != PackedIntegers.getDefaultInstance()) {
            this.result.value = PackedIntegers.newBuilderFrom(this.result.value).mergeFrom(value).buildPartial();
        } else {
            this.result.value = value;
        }
        this.result.hasValue = true;
        return this;
    }

    public final TypedValueBuilder copy() {
        // When a value is set, the copy holds the same PackedIntegers object, since the new
        // builder has no value to merge into.
        return TypedValueBuilder.create().mergeTypedValue(this.result);
    }

    public final TypedValueBuilder parseFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        while (true) {
            int n = codedInputStream.readTag();
            // Tag 10 is field 1, length-delimited, tag 16 is field 2, varint, and 0 ends the
            // input.
            switch (n) {
                case 0:
                    break;
                case 10: {
                    PackedIntegersBuilder packedIntegersBuilder = PackedIntegers.newBuilder();
                    // Seeding the builder from the current value makes a repeated field 1 merge
                    // rather than replace.
                    if (this.hasValue()) {
                        packedIntegersBuilder.mergeFrom(this.getValue());
                    }
                    codedInputStream.readMessage(packedIntegersBuilder, extensionRegistry);
                    this.setValue(packedIntegersBuilder.buildPartial());
                    continue;
                }
                case 16: {
                    // unknown enum numbers are ignored
                    TableCardType tableCardType = TableCardType.forNumber(codedInputStream.readEnum());
                    // The number has already been consumed from the stream, so an unknown kind
                    // just leaves the field as it was.
                    if (tableCardType != null) {
                        this.setKind(tableCardType);
                    }
                    continue;
                }
                default:
                    // unknown field: stop when it cannot be skipped
                    if (!this.checkFlag(codedInputStream, extensionRegistry, n)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public final TypedValue build() {
        // build only guards against a second call. It does not check hasValue or hasKind, so it
        // can return a message with either field unset.
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        TypedValue typedValue = this.result;
        this.result = null;
        return typedValue;
    }
}
