/*
 * Builds Count messages. create pairs a new builder with an empty Count, setCount and
 * parseFromStream fill it, and build hands it out once. The inherited duplicate, clone and
 * copyInstance go to copy, and mergeFrom and copyWith go to parseFromStream.
 */
package unnamed;

public final class CountBuilder extends BaseCommand {
    /**
     * The message under construction. buildPartialChecked sets it to null, after which the builder
     * cannot build again.
     */
    private Count result;

    private CountBuilder() {
    }

    static CountBuilder create() {
        CountBuilder countBuilder = new CountBuilder();
        countBuilder.result = new Count();
        return countBuilder;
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

    public final CountBuilder setCount(int n) {
        this.result.hasCount = true;
        this.result.count = n;
        return this;
    }

    public final CountBuilder mergeCount(Count count) {
        // The shared default instance and an unset field add nothing, so merging them leaves an
        // existing value untouched.
        if (count != Count.getDefaultInstance() && count.hasCount()) {
            this.setCount(count.getCount());
        }
        return this;
    }

    public final CountBuilder copy() {
        // Copies by merging the current message into a new builder, so only a count that was set
        // carries over.
        return CountBuilder.create().mergeCount(this.result);
    }

    public final CountBuilder parseFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        while (true) {
            int n = codedInputStream.readTag();
            // Tag 0 marks the end of input. Tag 8 is field 1 with varint wire type, and when field
            // 1 repeats, the last value wins.
            switch (n) {
                case 0:
                    break;
                case 8: {
                    this.setCount(codedInputStream.readInt32());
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
        return this.result.isCountSet();
    }

    public final Count build() {
        // Throws when no count was set. A null result skips this check, so buildPartialChecked
        // raises the already-built error instead.
        if (this.result != null && !this.isInitialized()) {
            throw newUninitializedMessageException((MessageLite) this.result);
        }
        return this.buildPartialChecked();
    }

    public final Count buildPartialChecked() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Count count = this.result;
        this.result = null;
        return count;
    }
}
