/*
 * Message holding only a list of ints under field 1, written as one tagged varint per element. It
 * has no required fields, so isInitialized always returns true. The list begins as the shared
 * immutable empty list, and the size is computed once and cached.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class PackedInts extends   GeneratedMessageLite {
    
    
    // Use PackedInts.newBuilder() to construct.
    PackedInts() {
      initFields();
    }
    private PackedInts(boolean noInit) {}
    
    private static final PackedInts DEFAULT_INSTANCE = new PackedInts(true);
    public static PackedInts getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    
    public static PackedIntsBuilder newBuilder() {
        return PackedIntsBuilder.create();
    }
    
    List values = Collections.emptyList();
    public List getValuesList() {
      return values;
    }
    public int getValuesCount() {
      return values.size();
    }
    public int getValues(int index) {
      return (Integer) values.get(index);
    }
    
    private void initFields() {
    }
    public final boolean isInitialized() {
    	
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Primes the cached size; the result is discarded here.
      getSerializedSize();
      for (int element : (List<Integer>) getValuesList()) {
        output.writeInt32(1, element);
      }
    }
    
    private int memoizedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;
    
      size = 0;
      {
        // Example: values [5, -1] take 1 + 10 data bytes, since a negative int32 is written as a
        // 10-byte varint, plus 2 tag bytes, 13 in all.
        int dataSize = 0;
        for (int element : (List<Integer>) getValuesList()) {
          dataSize += CodedOutputStream.computeInt32SizeNoTag(element);
        }
        size += dataSize;
        size += 1 * getValuesList().size();
      }
      memoizedSize = size;
      return size;
    }
    
    
    
    
    
    static {
      Descriptors.init();
      DEFAULT_INSTANCE.initFields();
    }
}
