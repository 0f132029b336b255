/*
 * Holds two required fields, count and kind, each with a has-flag set by ReactionBuilder, and
 * writes the set ones as fields 1 and 2. kind is a CallLordResult written as its enum number, and
 * it defaults to CALL_LORD_NULL through initFields. The size is computed on first request and
 * cached.
 */
package unnamed;

import java.io.IOException;

public final class Reaction extends GeneratedMessageLite {

    /**
     * Its kind stays null until the static block calls initFields, since this constructor skips
     * it.
     */
    private static final Reaction defaultInstance = new Reaction(true);

    public static Reaction getDefaultInstance() {
        return defaultInstance;
    }

    public static ReactionBuilder newBuilder() {
        return ReactionBuilder.create();
    }

    /**
     * Both fields must be set; count alone is not enough.
     */
    public final boolean isInitialized() {
        return hasCount && hasKind;
    }


    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        getSerializedSize();
        if (hasCount()) {
            output.writeInt32(1, getCount());
        }
        if (hasKind()) {
            output.writeUInt32(2, getKind().getNumber());
        }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int sz = memoizedSerializedSize;
        if (sz != -1) return sz;

        sz = 0;
        if (hasCount()) {
            sz += CodedOutputStream.computeInt32Size(1, getCount());
        }
        if (hasKind()) {
            sz += CodedOutputStream.computeSInt32Size(2, getKind().getNumber());
        }
        memoizedSerializedSize = sz;
        return sz;
    }

    private Reaction(boolean throwAway) {}

    Reaction() {
        initFields();
    }

    boolean hasCount;
    int count = 0;
    public boolean hasCount() { return hasCount; }
    public int getCount() { return count; }

    boolean hasKind;
    CallLordResult kind;
    public boolean hasKind() { return hasKind; }
    public CallLordResult getKind() { return kind; }

    /**
     * Gives kind a non-null default so getKind works before setKind.
     */
    private void initFields() {
        kind = CallLordResult.CALL_LORD_NULL;
    }

    static {
        ProtoInit.init();
        defaultInstance.initFields();
    }
}
