/*
 * Holds a name plus start and end ints, each with a has-flag that RangeBuilder sets. writeTo emits
 * them as fields 1 to 3 after getSerializedSize computes and caches the total. isInitialized
 * demands all three flags. Nothing compares start with end, so any pair of ints is accepted.
 */
package unnamed;

import java.io.IOException;

public final class Range extends GeneratedMessageLite {

    /**
     * Used only for the default instance; it skips initFields until the static block calls it.
     */
    private Range(boolean z) {
    }

    Range() {
        initFields();
    }

    private static final Range DEFAULT_INSTANCE = new Range(true);

    static {
        Bootstrap.init();
        DEFAULT_INSTANCE.initFields();
    }

    public static Range getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RangeBuilder newBuilder() {
        return RangeBuilder.newBuilder();
    }

    boolean hasName;
    String name = "";

    /**
     * start and end default to 0, so only their flags tell an unset bound from a set zero.
     */
    boolean hasStart;
    int start = 0;

    boolean hasEnd;
    int end = 0;

    private void initFields() {
    }

    public final boolean isInitialized() {
        Range range = this;
        return range.hasName && range.hasStart && range.hasEnd;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        Range range = this;
        // Fills memoizedSize before writing; the returned value goes unused.
        getSerializedSize();
        if (range.hasName()) {
            output.writeStringWithCharset(1, getName(), "UTF-8");
        }
        if (range.hasStart()) {
            output.writeInt32(2, getStart());
        }
        if (range.hasEnd()) {
            output.writeInt32(3, getEnd());
        }
    }

    /**
     * -1 is the not-yet-computed marker. The first computed size is kept permanently.
     */
    private int memoizedSize = -1;

    @Override
    public int getSerializedSize() {
        Range range = this;
        int i = range.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if (range.hasName()) {
            size = CodedOutputStream.computeStringSizeWithCharset(1, getName(), "UTF-8") + 0;
        }
        if (range.hasStart()) {
            size += CodedOutputStream.computeInt32Size(2, getStart());
        }
        if (range.hasEnd()) {
            size += CodedOutputStream.computeInt32Size(3, getEnd());
        }
        range.memoizedSize = size;
        return size;
    }

    public boolean hasName() {
        return this.hasName;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasStart() {
        return this.hasStart;
    }

    public int getStart() {
        return this.start;
    }

    public boolean hasEnd() {
        return this.hasEnd;
    }

    public int getEnd() {
        return this.end;
    }
}
