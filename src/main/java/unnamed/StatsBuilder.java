/*
 * Builds Stats messages by setting fields on one private result, by merging another Stats, or by
 * decoding tagged fields from a CodedInputStream with readInt64. Each setter raises the matching
 * has-flag, so a set 0 is still encoded. build hands the result out once and leaves the builder
 * unusable. copy and clone produce an independent builder holding the same set fields.
 */
package unnamed;

public final class StatsBuilder extends BaseCommand {
    private Stats result;

    private StatsBuilder() {
    }

    static StatsBuilder create() {
        StatsBuilder builder = new StatsBuilder();
        builder.result = new Stats();
        return builder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry registry) {
        return mergeFromStream(input, registry);
    }

    public StatsBuilder setStart(long value) {
        result.hasStart = true;
        result.start = value;
        return this;
    }

    public StatsBuilder mergeFrom(Stats other) {
        // Skips the shared default, which has nothing set. Otherwise each field set in other
        // overwrites this builder's value, and unset ones leave it unchanged.
        if (other != Stats.getDefaultInstance()) {
            if (other.hasStart()) {
                setStart(other.getStart());
            }
            if (other.hasEnd()) {
                setEnd(other.getEnd());
            }
            if (other.hasDuration()) {
                setDuration(other.getDuration());
            }
            if (other.hasSize()) {
                setSize(other.getSize());
            }
        }
        return this;
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry registry) {
        return mergeFromStream(input, registry);
    }

    public StatsBuilder setEnd(long value) {
        result.hasEnd = true;
        result.end = value;
        return this;
    }

    public StatsBuilder copy() {
        return create().mergeFrom(result);
    }

    public StatsBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry registry) {
        while (true) {
            int tag = input.readTag();
            // tag 0 marks the end of the input
            switch (tag) {
                case 0:
                    return this;
                // Tags are field << 3 | wire type 0, so 8, 16, 24 and 32 are fields 1 to 4 as
                // varints, matching the order writeTo uses.
                case 8:
                    setStart(input.readInt64());
                    continue;
                case 16:
                    setEnd(input.readInt64());
                    continue;
                case 24:
                    setDuration(input.readInt64());
                    continue;
                case 32:
                    setSize(input.readInt64());
                    continue;
            }
            // Unlisted tags go to checkFlag. When it returns false, reading stops and the fields
            // decoded so far stay set.
            if (!checkFlag(input, registry, tag)) {
                break;
            }
        }
        return this;
    }

    public StatsBuilder setDuration(long value) {
        result.hasDuration = true;
        result.duration = value;
        return this;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public Stats build() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Stats returnMe = this.result;
        // Dropping result means a second build throws IllegalStateException and setters have
        // nothing to write to.
        this.result = null;
        return returnMe;
    }

    public StatsBuilder setSize(long value) {
        result.hasSize = true;
        result.size = value;
        return this;
    }
}
