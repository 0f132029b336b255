/*
 * Message with five optional fields written in protobuf wire format: int32 width, height and depth
 * as fields 1 to 3, a nested PackedIntegers color as field 4, and an int32 weight as field 5.
 * hasWeight tracks whether color is present and hasLabel tracks whether weight is present;
 * SettingsBuilder2 sets each flag together with its value. The encoded size is computed once and
 * cached for writeTo.
 */
package unnamed;

import java.io.IOException;

public final class Settings3 extends GeneratedMessageLite {
    private static final Settings3 DEFAULT_INSTANCE = new Settings3(true);
    boolean hasWidth;
    int width = 0;
    boolean hasHeight;
    int height = 0;
    boolean hasDepth;
    int depth = 0;
    /**
     * Presence flag for color, not for weight; getSerializedSize, writeTo and the builder all read
     * it that way.
     */
    boolean hasWeight;
    PackedIntegers color;
    /**
     * Presence flag for weight (field 5).
     */
    boolean hasLabel;
    int weight = 0;
    /**
     * Holds -1 until the first getSerializedSize call, which stores the total.
     */
    private int memoizedSize = -1;

    static {
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }

    Settings3() {
        this.initFields();
    }

    private Settings3(boolean n) {
    }

    public static Settings3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsBuilder2 newBuilder() {
        return SettingsBuilder2.create();
    }

    private final void initFields() {
        // An unset color reads as the PackedIntegers default instance rather than null.
        this.color = PackedIntegers.getDefaultInstance();
    }

    @Override
    public final int getSerializedSize() {
        int n = this.memoizedSize;
        if (n == -1) {
            n = 0;
            if (this.hasWidth()) {
                n += CodedOutputStream.computeInt32Size(1, this.getWidth());
            }
            if (this.hasHeight()) {
                n += CodedOutputStream.computeInt32Size(2, this.getHeight());
            }
            if (this.hasDepth()) {
                n += CodedOutputStream.computeInt32Size(3, this.getDepth());
            }
            if (this.hasWeight()) {
                // Adds the tag, a length prefix and the nested color's size.
                n += CodedOutputStream.computeMessageSize(4, this.getColor());
            }
            if (this.hasLabel()) {
                n += CodedOutputStream.computeInt32Size(5, this.getWeight());
            }
            this.memoizedSize = n;
        }
        return n;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Caches the size before writing.
        this.getSerializedSize();
        if (this.hasWidth()) {
            codedOutputStream.writeInt32(1, this.getWidth());
        }
        if (this.hasHeight()) {
            codedOutputStream.writeInt32(2, this.getHeight());
        }
        if (this.hasDepth()) {
            codedOutputStream.writeInt32(3, this.getDepth());
        }
        if (this.hasWeight()) {
            codedOutputStream.writeMessage(4, this.getColor());
        }
        if (this.hasLabel()) {
            codedOutputStream.writeInt32(5, this.getWeight());
        }
    }

    public final boolean hasWidth() {
        return this.hasWidth;
    }

    public final int getWidth() {
        return this.width;
    }

    public final boolean hasHeight() {
        return this.hasHeight;
    }

    public final int getHeight() {
        return this.height;
    }

    public final boolean hasDepth() {
        return this.hasDepth;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final boolean hasWeight() {
        return this.hasWeight;
    }

    public final PackedIntegers getColor() {
        return this.color;
    }

    public final boolean hasLabel() {
        return this.hasLabel;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isInitialized() {
        // All five presence flags must be set; the nested color is not checked field by field.
        return this.hasWidth && this.hasHeight && this.hasDepth && this.hasWeight && this.hasLabel;
    }
}
