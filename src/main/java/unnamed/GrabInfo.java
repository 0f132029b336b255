/*
 * Holds one optional int32 grab value as a protobuf-lite message, written as field 1 only when
 * hasGrab is set. GrabInfoBuilder sets the package-private fields directly. Both isInitialized and
 * the builder's build require the grab value to be present.
 */
package unnamed;

import java.io.IOException;

final public class GrabInfo extends GeneratedMessageLite {
    private GrabInfo(boolean flag) {
    }

    /**
     * Built without initFields; the static block runs it after ProtoInit.init().
     */
    private static final GrabInfo DEFAULT_INSTANCE = new GrabInfo(true);

    static {
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }

    boolean hasGrab;
    int grab = 0;

    public static GrabInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GrabInfoBuilder newBuilder() {
        return GrabInfoBuilder.create();
    }

    /**
     * -1 means not computed; the first getSerializedSize call replaces it with the summed size.
     */
    private int memoizedSerializedSize = -1;

    GrabInfo() {
        initFields();
    }

    private void initFields() {
    }

    @Override
    public int getSerializedSize() {
        int i = memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (hasGrab()) {
            i += CodedOutputStream.computeInt32Size(1, getGrab());
        }
        memoizedSerializedSize = i;
        return i;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream)
            throws IOException {
        // Primes the memoized size before the field is written.
        getSerializedSize();
        if (hasGrab()) {
            codedOutputStream.writeInt32(1, getGrab());
        }
    }

    public boolean hasGrab() {
        return hasGrab;
    }

    public int getGrab() {
        return grab;
    }

    public final boolean isInitialized() {
        return hasGrab;
    }
}
