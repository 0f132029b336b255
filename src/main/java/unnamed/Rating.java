/*
 * Holds a single required int, rating, with a has-flag set by RatingBuilder, written as field 1
 * when set. isInitialized is true only once it is set. The serialized size is computed on first
 * request and cached, with -1 meaning not yet computed.
 */
package unnamed;

import java.io.IOException;

public final class Rating extends GeneratedMessageLite {

    private static final Rating defaultInstance = new Rating(true);

    public static Rating getDefaultInstance() {
        return defaultInstance;
    }

    public static RatingBuilder newBuilder() {
        return RatingBuilder.create();
    }

    public final boolean isInitialized() {
        return hasRating;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        getSerializedSize();
        if (hasRating()) {
            output.writeInt32(1, getRating());
        }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int sz = memoizedSerializedSize;
        if (sz != -1) return sz;

        sz = 0;
        // Example: rating 5 costs 1 tag byte and 1 varint byte, 2 in all; an unset rating costs 0.
        if (hasRating()) {
            sz += CodedOutputStream.computeInt32Size(1, getRating());
        }
        memoizedSerializedSize = sz;
        return sz;
    }

    private Rating(boolean throwAway) {}

    Rating() {
        initFields();
    }

    boolean hasRating;
    int rating = 0;
    public boolean hasRating() { return hasRating; }
    public int getRating() { return rating; }

    private void initFields() { }

    static {
        ProtoInit.init();
        defaultInstance.initFields();
    }
}
