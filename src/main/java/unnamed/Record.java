/*
 * Holds one message with an optional nested PackedValues in field 1 and an optional string name in
 * field 2; RecordBuilder fills both. The size is computed on the first call and cached, and the
 * nested part of it comes from PackedValues' own size.
 */
package unnamed;

import java.io.IOException;

public final class Record extends GeneratedMessageLite {
    private static final Record DEFAULT_INSTANCE = new Record(true);
    boolean hasValue;
    PackedValues value;
    boolean hasName;
    String name = "";
    private int memoizedSize = -1;

    static {
        SchemaInit.ensureInitialized();
        DEFAULT_INSTANCE.initFields();
    }

    Record() {
        initFields();
    }

    // Only used for the default instance; fields are initialized by the static block.
    private Record(boolean noInit) {
    }

    public static Record getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordBuilder newBuilder() {
        return RecordBuilder.create();
    }
    private void initFields() {
        // Points value at the PackedValues default instance, so getValue never returns null, even
        // when hasValue is false.
        value = unnamed.PackedValues.getDefaultInstance();
    }

    public final boolean isInitialized() {
        // The message is valid when no nested value is set; otherwise the result follows the
        // nested message's own check.
        return !hasValue() || getValue().isInitialized();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if (hasValue()) {
            // Written as length-delimited field 1: the tag, then the nested size, then the nested
            // bytes.
            output.writeMessage(1, getValue());
        }
        if (hasName()) {
            output.writeString(2, getName());
        }
    }

    @Override
    public int getSerializedSize() {
        int dataSize = memoizedSize;
        if (dataSize != -1) return dataSize;

        dataSize = 0;
        if (hasValue()) {
            dataSize += CodedOutputStream.computeMessageSize(1, getValue());
        }
        if (hasName()) {
            dataSize += CodedOutputStream.computeStringSize(2, getName());
        }
        
        memoizedSize = dataSize;
        return dataSize;
    }
    public boolean hasValue() {
        return hasValue;
    }
    public PackedValues getValue() {
        return value;
    }

    public boolean hasName() {
        return hasName;
    }
    public String getName() {
        return name;
    }
}
