/*
 * Holds two repeated int lists, values and deltas, and writes each element as its own tagged
 * varint: field 1 for values and field 2 for deltas. Both lists start as the shared empty list.
 * PackedIntegersBuilder replaces them with its own lists and wraps them unmodifiable when
 * building. There are no required fields, so isInitialized is always true. The size is computed on
 * first request and cached.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class PackedIntegers extends GeneratedMessageLite {

    private static final PackedIntegers defaultInstance = new PackedIntegers(true);

    public static PackedIntegers getDefaultInstance() {
        return defaultInstance;
    }

    public static PackedIntegersBuilder newBuilder() {
        return PackedIntegersBuilder.create();
    }

    /**
     * Returns a builder prefilled with the prototype's lists; passing the default instance gives
     * an empty builder.
     */
    public static PackedIntegersBuilder newBuilderFrom(final PackedIntegers prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        getSerializedSize();
        // Each element gets its own tag here, the unpacked form, though the builder also reads the
        // packed form.
        for (final Integer element : (List<Integer>) getValuesList()) {
            output.writeInt32(1, element);
        }
        for (final Integer element : (List<Integer>) getDeltasList()) {
            output.writeInt32(2, element);
        }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int sz = memoizedSerializedSize;
        if (sz != -1) return sz;

        sz = 0;
        {
            // Each list costs the varint bytes of all its elements plus one tag byte per element,
            // since tags 8 and 16 fit in one byte. Example: values [1, 300] take 1 + 2 data bytes
            // and 2 tag bytes, 5 in all; an empty list adds 0.
            int dataSize = 0;
            for (final Integer element : (List<Integer>) getValuesList()) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(element);
            }
            sz += dataSize;
            sz += 1 * getValuesList().size();
        }
        {
            int dataSize = 0;
            for (final Integer element : (List<Integer>) getDeltasList()) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(element);
            }
            sz += dataSize;
            sz += 1 * getDeltasList().size();
        }
        memoizedSerializedSize = sz;
        return sz;
    }

    private PackedIntegers(boolean throwAway) {}

    PackedIntegers() {
        initFields();
    }

    /**
     * Raw lists of Integer; the getters cast each element, and an index out of range throws from
     * List.get.
     */
    List values = Collections.emptyList();
    public List getValuesList() { return values; }
    public int getValuesCount() { return values.size(); }
    public int getValue(int index) { return (Integer) values.get(index); }
    List deltas = Collections.emptyList();
    public List getDeltasList() { return deltas; }
    public int getDeltasCount() { return deltas.size(); }
    public int getDelta(int index) { return (Integer) deltas.get(index); }

    private void initFields() { }

    static {
        ProtoInit.init();
        defaultInstance.initFields();
    }
}
