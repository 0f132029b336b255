/*
 * Holds a protobuf-lite message with an int32 level as field 1, a TrustLevel enum as field 2 and
 * an int32 count as field 3. Each is emitted only when its has-flag is set. TrustInfoBuilder fills
 * the package-private fields directly. isInitialized needs all three flags, so a checking build
 * rejects a message missing any of them.
 */
package unnamed;

import java.io.IOException;

final public class TrustInfo extends GeneratedMessageLite {
    private TrustInfo(boolean flag) {
    }

    /**
     * The private constructor skips initFields, so trust stays null until the static block runs
     * initFields on this instance.
     */
    private static final TrustInfo DEFAULT_INSTANCE = new TrustInfo(true);

    static {
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }
    int level = 0;
    boolean hasLevel;
    boolean hasCount;
    int count = 0;
    boolean hasTrust;

    public static TrustInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TrustInfoBuilder newBuilder() {
        return TrustInfoBuilder.create();
    }

    /**
     * Starts as UN_TRUST via initFields, yet hasTrust stays false; getTrust then returns UN_TRUST
     * while nothing is written for field 2.
     */
    TrustLevel trust;
    private int memoizedSerializedSize = -1;

    TrustInfo() {
        initFields();
    }

    private void initFields() {
        // Both constructors' paths reach this, so after class setup getTrust never returns null.
        trust = TrustLevel.UN_TRUST;
    }

    @Override
    public int getSerializedSize() {
        int i = memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (hasLevel()) {
            i += CodedOutputStream.computeInt32Size(1, getLevel());
        }

        if (hasTrust()) {
            // The enum's wire number, not its index, is what gets sized and written; for example,
            // AUTO_TRUST_TIMEOUT sends 3.
            i += CodedOutputStream.computeEnumSize(2, getTrust().getNumber());
        }

        if (hasCount()) {
            i += CodedOutputStream.computeInt32Size(3, getCount());
        }
        memoizedSerializedSize = i;
        return i;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream)
            throws IOException {
        // Primes the cached size before fields are written in order 1, 2, 3.
        getSerializedSize();
        if (hasLevel()) {
            codedOutputStream.writeInt32(1, getLevel());
        }

        if (hasTrust()) {
            codedOutputStream.writeEnum(2, getTrust().getNumber());
        }

        if (hasCount()) {
            codedOutputStream.writeInt32(3, getCount());
        }
    }

    public boolean hasLevel() {
        return hasLevel;
    }

    public int getLevel() {
        return level;
    }

    public boolean hasTrust() {
        return hasTrust;
    }

    public TrustLevel getTrust() {
        return trust;
    }

    public boolean hasCount() {
        return hasCount;
    }

    public int getCount() {
        return count;
    }

    /**
     * Requires level, trust and count together; with only level and count set, this returns false.
     */
    public final boolean isInitialized() {
        return hasLevel && hasTrust && hasCount;
    }
}
