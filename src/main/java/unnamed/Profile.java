/*
 * Holds a record of two strings, name and display name, and a region of raw bytes, each with a
 * presence flag. The set ones are sized and written as protobuf fields 1 to 3. getSerializedSize
 * caches the byte count, writeTo fills that cache and then writes, and isInitialized requires all
 * three fields. ProfileBuilder sets the values.
 */
package unnamed;

import java.io.IOException;

public final class Profile extends GeneratedMessageLite {
    private static final Profile DEFAULT_INSTANCE = new Profile(true);
    boolean hasName;
    boolean hasDisplayName;
    boolean hasRegion;
    String name = "";
    /**
     * Holds the display name; getDisplayName and field 2 both read this field.
     */
    String display_name = "";
    /**
     * region starts as ByteString.EMPTY, so getRegion() is not null when the field is unset.
     */
    ByteString region = ByteString.EMPTY;
    // -1 until the serialized size has been computed
    private int memoizedSerializedSize = -1;

    static {
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Called only for DEFAULT_INSTANCE. Because initFields has no body, the default keeps empty
     * strings and an empty region, with every flag false.
     */
    private Profile(boolean noInit) {
    }

    Profile() {
        this.initFields();
    }

    public static Profile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static ProfileBuilder newBuilder() {
        return ProfileBuilder.create();
    }
    private void initFields() {
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if (this.hasName()) {
                size = 0 + CodedOutputStream.computeStringSize(1, this.getName());
            }

            if (this.hasDisplayName()) {
                size += CodedOutputStream.computeStringSize(2, this.getDisplayName());
            }

            // Bytes are sized like a string, as a tag byte, a length varint, then the raw bytes,
            // so a 2-byte region adds 4.
            if (this.hasRegion()) {
                size += CodedOutputStream.computeBytesSize(3, this.getRegion());
            }

            this.memoizedSerializedSize = size;
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache; the result is unused.
        this.getSerializedSize();
        if (this.hasName()) {
            output.writeString(1, this.getName());
        }

        if (this.hasDisplayName()) {
            output.writeString(2, this.getDisplayName());
        }

        if (this.hasRegion()) {
            output.writeBytes(3, this.getRegion());
        }

    }

    public boolean hasName() {
        return this.hasName;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasDisplayName() {
        return this.hasDisplayName;
    }

    public String getDisplayName() {
        return this.display_name;
    }

    public boolean hasRegion() {
        return this.hasRegion;
    }

    public ByteString getRegion() {
        return this.region;
    }

    public final boolean isInitialized() {
        return this.hasName && this.hasDisplayName && this.hasRegion;
    }
}
