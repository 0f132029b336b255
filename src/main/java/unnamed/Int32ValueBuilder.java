/*
 * Assembles an Int32Value. create allocates a builder with an empty message, and setValue or
 * parseFromStream fills it. build then checks that the field is set and hands the message over,
 * leaving the builder unable to build again. duplicate, clone and copyInstance go to copy, and
 * mergeFrom and copyWith go to parseFromStream.
 */
package unnamed;

public final class Int32ValueBuilder extends BaseCommand {
    /**
     * Owned by the builder until build, and null afterwards.
     */
    private Int32Value result;

    private Int32ValueBuilder() {
    }

    static Int32ValueBuilder create() {
        Int32ValueBuilder int32ValueBuilder = new Int32ValueBuilder();
        int32ValueBuilder.result = new Int32Value();
        return int32ValueBuilder;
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

    public final Int32ValueBuilder setValue(int n) {
        this.result.hasValue = true;
        this.result.value = n;
        return this;
    }

    public final Int32ValueBuilder mergeValue(Int32Value int32Value) {
        // Skips the default instance and an unset value, so merging never clears a value already
        // set.
        if (int32Value != Int32Value.getDefaultInstance() && int32Value.hasValue()) {
            this.setValue(int32Value.getValue());
        }
        return this;
    }

    public final Int32ValueBuilder copy() {
        // Returns a new builder holding its own message, with the int copied from this one.
        return Int32ValueBuilder.create().mergeValue(this.result);
    }

    public final Int32ValueBuilder parseFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        while (true) {
            // Reads tags until 0, which marks the end of input. Each tag 8 (field 1, varint)
            // overwrites the value: two occurrences, 4 then 9, leave 9.
            int n = codedInputStream.readTag();
            switch (n) {
                case 0:
                    break;
                case 8: {
                    this.setValue(codedInputStream.readInt32());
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

    public final boolean isInitialized() {
        return this.result.isValueSet();
    }

    public final Int32Value build() {
        // Fails when the value was never set. A null result falls through, so buildPartialChecked
        // reports the second build.
        if (this.result != null && !this.isInitialized()) {
            throw newUninitializedMessageException((MessageLite) this.result);
        }
        return this.buildPartialChecked();
    }

    public final Int32Value buildPartialChecked() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Int32Value int32Value = this.result;
        // Once the reference is dropped, setters on this builder can no longer change the message
        // already handed out.
        this.result = null;
        return int32Value;
    }
}
