/*
 * Builds a TaskItem by writing straight into a fresh message created by create(). The values come
 * from setters, from another TaskItem through mergeFrom, or from encoded bytes through
 * mergeFromStream. build() hands the message over and nulls the builder's reference, so a second
 * build throws IllegalStateException.
 */
package unnamed;

/**
 * Builds one TaskItem. There is no initialization check, because no field is required.
 */
public final class TaskItemBuilder extends BaseCommand {
    private TaskItem result;
    private TaskItemBuilder() {}
    static TaskItemBuilder create() {
        TaskItemBuilder builder = new TaskItemBuilder();
        builder.result = new TaskItem();
        return builder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    public TaskItem build() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // The builder lets go of the message, so nothing it does later can reach an instance that
        // was already returned.
        TaskItem returnMe = this.result;
        this.result = null;
        return returnMe;
    }
    @Override
    public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    /**
     * Copies through mergeFrom, so only flagged fields carry over to the new builder.
     */
    public TaskItemBuilder copy() {
        return create().mergeFrom(result);
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public TaskItemBuilder mergeFrom(TaskItem other) {
        // Skips the default instance, which has no flag set. Otherwise, each field set in other
        // overwrites the builder's value.
        if (other != TaskItem.getDefaultInstance()) {
            if (other.hasCount()) {
                setCount(other.getCount());
            }
            if (other.hasLimit()) {
                setLimit(other.getLimit());
            }
            if (other.hasOffset()) {
                setOffset(other.getOffset());
            }
            if (other.hasDuration()) {
                setDuration(other.getDuration());
            }
    }
    return this;
}
    public TaskItemBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        // Each tag is (field number << 3) | wire type; 0 marks the end of input.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                return this;
                default:
                // Unknown tags are handed to checkFlag. A false result ends parsing and keeps the
                // fields read so far.
                if (!checkFlag(input, extensionRegistry, tag)) {
                    return this;
                }
                continue;
                // Each tag is the field number shifted left by 3 with wire type 0: 8, 16, 24 and
                // 32 for fields 1 to 4.
                case 8:
                setCount(input.readInt32());
                break;
                case 16:
                setLimit(input.readInt32());
                break;
                case 24:
                setOffset(input.readInt32());
                break;
                case 32:
                // This is the last case, so falling out of the switch reads the next tag. A
                // repeated tag keeps its last value.
                setDuration(input.readInt32());
            }
        }
    }

    public TaskItemBuilder setCount(int count) {
        // Any int is accepted. Setting 0 still raises the flag, so the field is written.
        this.result.hasCount = true;
        this.result.count = count;
        return this;
    }
    public TaskItemBuilder setLimit(int limit) {
        this.result.hasLimit = true;
        this.result.limit = limit;
        return this;
    }
    public TaskItemBuilder setOffset(int offset) {
        this.result.hasOffset = true;
        this.result.offset = offset;
        return this;
    }
    public TaskItemBuilder setDuration(int duration) {
        this.result.hasDuration = true;
        this.result.duration = duration;
        return this;
    }
}
