/*
 * Holds a request record with an int index, an int count and a string label, each with its own
 * presence flag. The set ones are sized and written as protobuf fields 1, 2 and 3.
 * getSerializedSize caches the byte count of what writeTo emits, and isInitialized requires all
 * three flags. MoveRequestBuilder fills in the values.
 */
package unnamed;

import java.io.IOException;

public final class MoveRequest extends GeneratedMessageLite {
    private static final MoveRequest DEFAULT_INSTANCE = new MoveRequest(true);
    boolean hasIndex;
    boolean hasCount;
    boolean hasLabel;
    int index = 0;
    int count = 0;
    String label = "";
    // -1 until the serialized size has been computed
    private int memoizedSerializedSize = -1;

    static {
        ProtoInit.init();
        // initFields is empty here, so the default instance keeps the initializers' values: zeros
        // and an empty label, with every flag false.
        DEFAULT_INSTANCE.initFields();
    }

    private MoveRequest(boolean noInit) {
    }

    MoveRequest() {
        this.initFields();
    }

    public static MoveRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static MoveRequestBuilder newBuilder() {
        return MoveRequestBuilder.create();
    }
    private void initFields() {
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if (this.hasIndex()) {
                size = 0 + CodedOutputStream.computeInt32Size(1, this.getIndex());
            }

            if (this.hasCount()) {
                size += CodedOutputStream.computeInt32Size(2, this.getCount());
            }

            // A string costs a tag byte, a length varint and its UTF-8 bytes, so the label "ab"
            // adds 1 + 1 + 2 = 4.
            if (this.hasLabel()) {
                size += CodedOutputStream.computeStringSize(3, this.getLabel());
            }

            this.memoizedSerializedSize = size;
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache; the return value is unused.
        this.getSerializedSize();
        if (this.hasIndex()) {
            output.writeInt32(1, this.getIndex());
        }

        if (this.hasCount()) {
            output.writeInt32(2, this.getCount());
        }

        if (this.hasLabel()) {
            output.writeString(3, this.getLabel());
        }

    }

    public boolean hasIndex() {
        return this.hasIndex;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean hasCount() {
        return this.hasCount;
    }

    public int getCount() {
        return this.count;
    }

    public boolean hasLabel() {
        return this.hasLabel;
    }

    public String getLabel() {
        return this.label;
    }

    public final boolean isInitialized() {
        return this.hasIndex && this.hasCount && this.hasLabel;
    }
}
