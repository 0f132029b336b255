/*
 * Fills a Range through setters, stream parsing or merging, then releases it once from build.
 * build checks only for reuse, not for missing fields. After build the result is null, so setters,
 * merges and copy throw NullPointerException.
 */
package unnamed;

public final class RangeBuilder extends BaseCommand {

    private RangeBuilder() {
    }

    private Range result;

    static RangeBuilder newBuilder() {
        RangeBuilder rangeBuilder = new RangeBuilder();
        rangeBuilder.result = new Range();
        return rangeBuilder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
    }

    public RangeBuilder setName(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.result.hasName = true;
        this.result.name = str;
        return this;
    }

    /**
     * Any int is accepted, and it need not be below end.
     */
    public RangeBuilder setStart(int i) {
        this.result.hasStart = true;
        this.result.start = i;
        return this;
    }

    public RangeBuilder setEnd(int i) {
        this.result.hasEnd = true;
        this.result.end = i;
        return this;
    }

    /**
     * Tags follow (field << 3) | type: 10 is field 1 length-delimited, 16 is field 2 varint, and
     * 24 is field 3 varint. A repeated field overwrites the earlier value, tag 0 ends parsing, and
     * so does an unmatched tag when checkFlag returns false.
     */
    public RangeBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    setName(input.readString("UTF-8"));
                    continue;
                }

                case 16: {
                    setStart(input.readInt32());
                    continue;
                }

                case 24: {
                    setEnd(input.readInt32());
                    continue;
                }
                default: {
                    if (!checkFlag(input, extensionRegistry, (tag))) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    public RangeBuilder mergeFrom(Range range) {
        RangeBuilder rangeBuilder = this;
        // The shared default instance is skipped by identity. Any other Range copies only the
        // fields whose flags are set.
        if (range == Range.getDefaultInstance()) {
            return rangeBuilder;
        }
        if (range.hasName()) {
            rangeBuilder.setName(range.getName());
        }
        if (range.hasStart()) {
            rangeBuilder.setStart(range.getStart());
        }
        if (range.hasEnd()) {
            rangeBuilder.setEnd(range.getEnd());
        }
        return rangeBuilder;
    }

    /**
     * Returns the builder's own Range object and clears the reference, making the builder
     * single-use.
     */
    public Range build() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Range range = this.result;
        this.result = null;
        return range;
    }

    /**
     * Replays the fields into a new builder; it must be called before build.
     */
    public RangeBuilder copy() {
        return newBuilder().mergeFrom(this.result);
    }

    @Override
    public Object clone() {
        return copy();
    }
}
