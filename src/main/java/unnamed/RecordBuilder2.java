/*
 * Builds Log2 records field by field, from another Log2, or from a tagged CodedInputStream, all
 * writing into one private result. The setter names differ from the Log2 fields they fill: setName
 * fills tag, setTitle fills message and setLabel fills source. setTag fills host, setLimit fills
 * pid and setOffset fills timestamp. setMode fills level, setNote fills thread and setStart fills
 * duration. String setters reject null with NullPointerException, numeric ones accept any value,
 * and each setter raises the matching has-flag. build hands the result out once.
 */
package unnamed;

public final class RecordBuilder2 extends BaseCommand {
    private Log2 result;

    private RecordBuilder2() {
    }

    static RecordBuilder2 create() {
        RecordBuilder2 builder = new RecordBuilder2();
        builder.result = new Log2();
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

    /**
     * Fills pid and its has-flag. mergeFrom and stream field 5 route pid values here.
     */
    public RecordBuilder2 setLimit(int value) {
        result.hasPid = true;
        result.pid = value;
        return this;
    }

    public RecordBuilder2 setOffset(long value) {
        result.hasTimestamp = true;
        result.timestamp = value;
        return this;
    }

    public RecordBuilder2 setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasTag = true;
        result.tag = value;
        return this;
    }

    public RecordBuilder2 mergeFrom(Log2 other) {
        // Copies only the fields whose has-flag is set in other, overwriting values already here.
        // The shared default instance is skipped because none of its fields are set.
        if (other != Log2.getDefaultInstance()) {
            if (other.hasTag()) {
                setName(other.getTag());
            }
            if (other.hasMessage()) {
                setTitle(other.getMessage());
            }
            if (other.hasSource()) {
                setLabel(other.getSource());
            }
            if (other.hasHost()) {
                setTag(other.getHost());
            }
            if (other.hasPid()) {
                setLimit(other.getPid());
            }
            if (other.hasTimestamp()) {
                setOffset(other.getTimestamp());
            }
            if (other.hasLevel()) {
                setMode(other.getLevel());
            }
            if (other.hasThread()) {
                setNote(other.getThread());
            }
            if (other.hasDuration()) {
                setStart(other.getDuration());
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

    public RecordBuilder2 setMode(int value) {
        result.hasLevel = true;
        result.level = value;
        return this;
    }

    public RecordBuilder2 setStart(long value) {
        result.hasDuration = true;
        result.duration = value;
        return this;
    }

    public RecordBuilder2 setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasMessage = true;
        result.message = value;
        return this;
    }

    /**
     * A fresh builder filled from the current result, so later setters on either builder don't
     * affect the other.
     */
    public RecordBuilder2 copy() {
        return create().mergeFrom(result);
    }

    public RecordBuilder2 mergeFromStream(CodedInputStream input, ExtensionRegistry registry) {
        while (true) {
            int tag = input.readTag();
            // tag 0 marks the end of the input
            switch (tag) {
                case 0:
                    return this;
                // Tags are field << 3 | wire type. 10, 18, 26, 34 and 66 are string fields 1 to 4
                // and 8 (type 2). 40 and 56 are int32 fields 5 and 7, and 48 and 72 are int64
                // fields 6 and 9 (type 0).
                case 10:
                    setName(input.readString());
                    continue;
                case 18:
                    setTitle(input.readString());
                    continue;
                case 26:
                    setLabel(input.readString());
                    continue;
                case 34:
                    setTag(input.readString());
                    continue;
                case 40:
                    setLimit(input.readInt32());
                    continue;
                case 48:
                    setOffset(input.readInt64());
                    continue;
                case 56:
                    setMode(input.readInt32());
                    continue;
                case 66:
                    setNote(input.readString());
                    continue;
                case 72:
                    setStart(input.readInt64());
                    continue;
            }
            // Unknown tags go to checkFlag. A false result ends reading with the fields decoded so
            // far.
            if (!checkFlag(input, registry, tag)) {
                break;
            }
        }
        return this;
    }

    public RecordBuilder2 setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasSource = true;
        result.source = value;
        return this;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public Log2 build() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Log2 returnMe = this.result;
        // After this, build throws IllegalStateException and setters have no result to write to.
        this.result = null;
        return returnMe;
    }

    public RecordBuilder2 setTag(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasHost = true;
        result.host = value;
        return this;
    }

    public RecordBuilder2 setNote(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasThread = true;
        result.thread = value;
        return this;
    }
}
