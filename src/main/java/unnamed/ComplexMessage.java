/*
 * Holds four optional int32 values and one nested CardList, each paired with a presence flag that
 * ComplexMessageBuilder writes directly through package access. getSerializedSize and writeTo walk
 * the fields in the same order, numbers 1 to 5, and include only fields whose flag is true, so the
 * counted size and the written bytes match. The size is cached in memoizedSize on first use. A
 * shared default instance has no flag set and stands for the empty message.
 */
package unnamed;

import java.io.IOException;

public final class ComplexMessage extends GeneratedMessageLite {
    /**
     * A getter returns 0 for an unset int, so only these flags tell an explicit 0 from an absent
     * value.
     */
    boolean firstSet;
    boolean secondSet;
    /**
     * Built through the no-init constructor, so its location stays null until the static block
     * calls initFields.
     */
    private static final ComplexMessage DEFAULT_INSTANCE = new ComplexMessage(true);
    int first = 0;
    int second = 0;
    boolean locationSet;
    CardList location;
    int third = 0;
    boolean thirdSet;
    int fourth = 0;
    boolean fourthSet;
    /**
     * -1 means the size is not yet computed; once stored, it is returned without reading the
     * fields again.
     */
    private int memoizedSize = -1;

    public static ComplexMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ComplexMessageBuilder newBuilder() {
        return ComplexMessageBuilder.newBuilder();
    }

    ComplexMessage() {
        initFields();
    }

    private ComplexMessage(boolean noInit) {
    }

    static {
        // Static initializers run in text order, so this comes after the DEFAULT_INSTANCE
        // initializer and fills in the default instance's location.
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }

    private void initFields() {
        this.location = CardList.getDefaultInstance();
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if (hasFirst()) {
            // Example: field 1 holding 150 costs one tag byte plus two varint bytes, 3 in all; a
            // negative value is sign-extended to a ten-byte varint, 11 in all.
            total = 0 + CodedOutputStream.computeInt32Size(1, getFirst());
        }
        if (hasSecond()) {
            total += CodedOutputStream.computeInt32Size(2, getSecond());
        }
        if (hasLocation()) {
            total += CodedOutputStream.computeMessageSize(3, getLocation());
        }
        if (hasThird()) {
            total += CodedOutputStream.computeInt32Size(4, getThird());
        }
        if (hasFourth()) {
            total += CodedOutputStream.computeInt32Size(5, getFourth());
        }
        this.memoizedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Called only to cache the size before any field is written; the returned value is not
        // used here.
        getSerializedSize();
        if (hasFirst()) {
            output.writeInt32(1, getFirst());
        }
        if (hasSecond()) {
            output.writeInt32(2, getSecond());
        }
        if (hasLocation()) {
            output.writeMessage(3, getLocation());
        }
        if (hasThird()) {
            output.writeInt32(4, getThird());
        }
        if (hasFourth()) {
            output.writeInt32(5, getFourth());
        }
    }

    public boolean hasFirst() {
        return this.firstSet;
    }

    public int getFirst() {
        return this.first;
    }

    public boolean hasSecond() {
        return this.secondSet;
    }

    public int getSecond() {
        return this.second;
    }

    public boolean hasLocation() {
        return this.locationSet;
    }

    public CardList getLocation() {
        return this.location;
    }

    public boolean hasThird() {
        return this.thirdSet;
    }

    public int getThird() {
        return this.third;
    }

    public boolean hasFourth() {
        return this.fourthSet;
    }

    public int getFourth() {
        return this.fourth;
    }

    /**
     * Field four is not part of this check, so a message missing only fourth still passes build().
     */
    public final boolean isAllSet() {
        return this.firstSet && this.secondSet && this.locationSet && this.thirdSet;
    }
}
