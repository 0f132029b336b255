package unnamed;

import java.io.IOException;

/**
 * Message with two fields: code (field 1, varint) and message (field 2, string). Each has its own
 * has-flag.
 */
public final class MoveResponse extends h_2 {
    /**
     * Shared empty instance. Builders' mergeFrom compares against it by identity and skips it.
     */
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
    public int a() {
        // The size is cached once. This is only valid because builders stop changing a message
        // after build.
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if (this.hasCode()) {
                size = 0 + e_2.d(1, this.getCode());
            }

            if (this.hasMessage()) {
                size += e_2.b(2, this.getMessage());
            }

            this.memoizedSerializedSize = size;
        }

        return size;
    }

    @Override
    public void a(e_2 output) throws IOException {
        // Fills the size cache before writing any field.
        this.a();
        if (this.hasCode()) {
            output.a(1, this.getCode());
        }

        if (this.hasMessage()) {
            output.a(2, this.getMessage());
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
     * Both fields are required for build(), even when code is 0 or message is "".
     */
    public final boolean isInitialized() {
        return this.hasCode && this.hasMessage;
    }
}
