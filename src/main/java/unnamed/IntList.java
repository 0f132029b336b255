/*
 * Message with one required int (field 1) and a list of ints (field 2), where each list element is
 * written as its own tagged entry. The list starts as the shared immutable empty list; builders
 * replace it with an ArrayList on the first add and wrap it as unmodifiable on build. The size is
 * cached after its first computation.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class IntList extends   GeneratedMessageLite {
    
    
    // Use IntList.newBuilder() to construct.
    IntList() {
      initFields();
    }
    private IntList(boolean noInit) {}
    
    private static final IntList DEFAULT_INSTANCE = new IntList(true);
    public static IntList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    
    public static IntListBuilder newBuilder() {
        return IntListBuilder.create();
    }
    
    boolean hasValue;
    int value_ = 0;
    public boolean hasValue() {
      return hasValue;
    }
    public int getValue() {
      return value_;
    }
    
    List values = Collections.emptyList();
    public List getValuesList() {
      return values;
    }
    public int getValuesCount() {
      return values.size();
    }
    public int getValues(int index) {
      // Unboxes the stored Integer; an out-of-range index throws from List.get.
      return (Integer) values.get(index);
    }
    
    private void initFields() {
    }
    public final boolean isInitialized() {
    	
      if (!hasValue) return false;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasValue()) {
        output.writeInt32(1, getValue());
      }
      for (int element : (List<Integer>) getValuesList()) {
        output.writeInt32(2, element);
      }
    }
    
    private int memoizedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasValue()) {
        size += CodedOutputStream.computeInt32Size(1, getValue());
      }
      {
        // Each element costs its varint length plus one tag byte. For example, [1, 300] gives 1 +
        // 2 data bytes and 2 tag bytes, 5 in all.
        int sum = 0;
        for (int element : (List<Integer>) getValuesList()) {
          sum += CodedOutputStream.computeInt32SizeNoTag(element);
        }
        size += sum;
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
