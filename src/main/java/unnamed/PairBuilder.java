/*
 * Builds a PairValue with two int32 fields, first (field 1) and second (field 2), each with a
 * presence flag that the builder sets directly on the message. Parsing, merging and copying all go
 * through the two setters. build hands the message out once, after PairValue's own isInitialized
 * has checked it.
 */
package unnamed;

public final class PairBuilder extends BaseCommand {
    /**
     * Null once buildPartialChecked has returned the pair.
     */
    private PairValue pair;

    private PairBuilder() {
    }

    static PairBuilder create() {
        PairBuilder pairBuilder = new PairBuilder();
        pairBuilder.pair = new PairValue();
        return pairBuilder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return parseFromStream(codedInputStream, extensionRegistry);
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return parseFromStream(codedInputStream, extensionRegistry);
    }

    public final PairBuilder setFirst(int n) {
        this.pair.firstSet = true;
        this.pair.first = n;
        return this;
    }

    public final PairBuilder mergePair(PairValue pairValue) {
        // The default instance is skipped outright. Otherwise only fields marked present are
        // copied, so an unset field in pairValue leaves the builder's value alone.
        if (pairValue != PairValue.getDefaultInstance()) {
            if (pairValue.hasFirst()) {
                this.setFirst(pairValue.getFirst());
            }
            if (pairValue.hasSecond()) {
                this.setSecond(pairValue.getSecond());
            }
        }
        return this;
    }

    public final PairBuilder setSecond(int n) {
        this.pair.secondSet = true;
        this.pair.second = n;
        return this;
    }

    public final PairBuilder copy() {
        // Duplicates through mergePair, which copies only the present fields into a new PairValue.
        return PairBuilder.create().mergePair(this.pair);
    }

    public final PairBuilder parseFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        while (true) {
            int n = codedInputStream.readTag();
            // A tag is the field number times 8 plus the wire type. 8 is field 1 and 16 is field
            // 2, both varint, and 0 ends the input.
            switch (n) {
                case 0:
                    break;
                case 8: {
                    this.setFirst(codedInputStream.readInt32());
                    continue;
                }
                case 16: {
                    this.setSecond(codedInputStream.readInt32());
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
        return this.pair.isInitialized();
    }

    public final PairValue build() {
        // Rejects a pair that PairValue reports as incomplete. A builder that was already built
        // skips this check and fails in buildPartialChecked instead.
        if (this.pair != null && !this.isInitialized()) {
            throw newUninitializedMessageException((MessageLite) this.pair);
        }
        return this.buildPartialChecked();
    }

    public final PairValue buildPartialChecked() {
        if (this.pair == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        PairValue pairValue = this.pair;
        // Clearing the field makes a second build throw IllegalStateException.
        this.pair = null;
        return pairValue;
    }
}
