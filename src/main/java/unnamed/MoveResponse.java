/*
 * Holds a response record with an int code and a string message, each tracked by a presence flag.
 * When set, they are sized and written as protobuf fields 1 and 2. isInitialized requires both
 * fields, and MoveResponseBuilder fills in the values.
 */
package unnamed;

import java.io.IOException;

public final class MoveResponse extends GeneratedMessageLite {
    private static final MoveResponse DEFAULT_INSTANCE = new MoveResponse(true);
    boolean hasCode;
    boolean hasMessage;
    int code = 0;
    String message = "";
    // -1 until the serialized size has been computed
    private int memoizedSerializedSize = -1;

    static {
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }

    private MoveResponse(boolean noInit) {
    }

    MoveResponse() {
        this.initFields();
    }

    public static MoveResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static MoveResponseBuilder newBuilder() {
        return MoveResponseBuilder.create();
    }
    private void initFields() {
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if (this.hasCode()) {
                // Example: code 200 costs 1 tag byte plus 2 varint bytes, because 200 exceeds 127.
                // A message "ok" then adds 1 + 1 + 2, so 7 is cached.
                size = 0 + CodedOutputStream.computeInt32Size(1, this.getCode());
            }

            if (this.hasMessage()) {
                size += CodedOutputStream.computeStringSize(2, this.getMessage());
            }

            this.memoizedSerializedSize = size;
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache; the returned count is unused.
        this.getSerializedSize();
        if (this.hasCode()) {
            output.writeInt32(1, this.getCode());
        }

        if (this.hasMessage()) {
            output.writeString(2, this.getMessage());
        }

    }

    public boolean hasCode() {
        return this.hasCode;
    }

    public int getCode() {
        return this.code;
    }

    public boolean hasMessage() {
        return this.hasMessage;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * An empty message still counts once setMessage has set its flag.
     */
    public final boolean isInitialized() {
        return this.hasCode && this.hasMessage;
    }
}
