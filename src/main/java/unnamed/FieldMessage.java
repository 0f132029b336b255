/*
 * Carries an int32 id at field 1 and a nested CardList at field 2, each with a presence flag
 * written by FieldMessageBuilder. Size and output cover only flagged fields in field-number order,
 * and the size is cached in memoizedSize after the first computation. isInitialized requires both
 * fields to be present.
 */
package unnamed;

import java.io.IOException;

public final class FieldMessage extends GeneratedMessageLite {
    boolean idSet;
    boolean messageSet;
    private static final FieldMessage DEFAULT_INSTANCE = new FieldMessage(true);
    int id = 0;
    private int memoizedSize = -1;
    /**
     * initFields sets this to the CardList default instance, so getMessage returns that instance
     * rather than null while unset.
     */
    CardList message;

    public static FieldMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FieldMessageBuilder newBuilder() {
        return FieldMessageBuilder.newBuilder();
    }

    FieldMessage() {
        initFields();
    }

    private FieldMessage(boolean noInit) {
    }

    static {
        ProtoInit.init();
        // Runs after the DEFAULT_INSTANCE initializer, so the default instance gets its empty
        // CardList here.
        DEFAULT_INSTANCE.initFields();
    }

    private void initFields() {
        this.message = CardList.getDefaultInstance();
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if (hasId()) {
            total = 0 + CodedOutputStream.computeInt32Size(1, getId());
        }
        if (hasMessage()) {
            // computeMessageSize counts the tag, a length prefix and the nested list's own
            // serialized size.
            total += CodedOutputStream.computeMessageSize(2, getMessage());
        }
        this.memoizedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if (hasId()) {
            output.writeInt32(1, getId());
        }
        if (hasMessage()) {
            output.writeMessage(2, getMessage());
        }
    }

    public boolean hasId() {
        return this.idSet;
    }

    public int getId() {
        return this.id;
    }

    public boolean hasMessage() {
        return this.messageSet;
    }

    public CardList getMessage() {
        return this.message;
    }

    public final boolean isInitialized() {
        if (this.idSet && this.messageSet) {
            return true;
        }
        return false;
    }
}
