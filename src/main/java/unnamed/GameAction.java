/*
 * Holds four fields: code, kind, score and turns. Each has a has-flag set by GameActionBuilder,
 * and only the flagged fields are written in protocol buffer wire format. All four must be set for
 * isInitialized to return true. kind is a CallLordResult written as its enum number, and it starts
 * as CALL_LORD_NULL through initFields. The serialized size is computed on first request and
 * cached.
 */
package unnamed;

import java.io.IOException;

public final class GameAction extends GeneratedMessageLite {

    /**
     * Built by the constructor that skips initFields, so its kind stays null until the static
     * block calls initFields.
     */
    private static final GameAction defaultInstance = new GameAction(true);

    public static GameAction getDefaultInstance() {
        return defaultInstance;
    }

    public static GameActionBuilder newBuilder() {
        return GameActionBuilder.create();
    }

    /**
     * Every field is required; a message with code, kind and score but no turns is not
     * initialized.
     */
    public final boolean isInitialized() {
        return hasCode && hasKind && hasScore && hasTurns;
    }


    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        getSerializedSize();
        if (hasCode()) {
            output.writeInt32(1, getCode());
        }
        if (hasKind()) {
            // Only the enum's number goes on the wire.
            output.writeUInt32(2, getKind().getNumber());
        }
        if (hasScore()) {
            output.writeInt32(3, getScore());
        }
        if (hasTurns()) {
            output.writeInt32(4, getTurns());
        }
    }

    /**
     * -1 means the size has not been computed yet.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int sz = memoizedSerializedSize;
        if (sz != -1) return sz;

        sz = 0;
        if (hasCode()) {
            sz += CodedOutputStream.computeInt32Size(1, getCode());
        }
        if (hasKind()) {
            sz += CodedOutputStream.computeSInt32Size(2, getKind().getNumber());
        }
        if (hasScore()) {
            sz += CodedOutputStream.computeInt32Size(3, getScore());
        }
        if (hasTurns()) {
            sz += CodedOutputStream.computeInt32Size(4, getTurns());
        }
        memoizedSerializedSize = sz;
        return sz;
    }

    private GameAction(boolean throwAway) {}

    GameAction() {
        initFields();
    }

    boolean hasCode;
    int code = 0;
    public boolean hasCode() { return hasCode; }
    public int getCode() { return code; }

    boolean hasKind;
    CallLordResult kind;
    public boolean hasKind() { return hasKind; }
    public CallLordResult getKind() { return kind; }

    boolean hasScore;
    int score = 0;
    public boolean hasScore() { return hasScore; }
    public int getScore() { return score; }

    boolean hasTurns;
    int turns = 0;
    public boolean hasTurns() { return hasTurns; }
    public int getTurns() { return turns; }

    /**
     * Gives kind a default so getKind on an unset message returns CALL_LORD_NULL rather than null.
     */
    private void initFields() {
        kind = CallLordResult.CALL_LORD_NULL;
    }

    static {
        ProtoInit.init();
        defaultInstance.initFields();
    }
}
