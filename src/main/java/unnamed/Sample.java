/*
 * Message with eight fields (three longs, four ints and a nested CardList), all of which must be
 * set before isInitialized returns true. Builders write the package-private values and has-flags
 * directly. writeTo emits each set field in number order, the nested one through writeMessage.
 * getSerializedSize adds up the same fields once and caches the total.
 */
package unnamed;

public final class Sample extends   GeneratedMessageLite {
    
    
    // Use Sample.newBuilder() to construct.
    Sample() {
      initFields();
    }
    /**
     * Skips initFields; the static block calls initFields on DEFAULT_INSTANCE afterwards so that
     * its status is not left null.
     */
    private Sample(boolean noInit) {}
    
    private static final Sample DEFAULT_INSTANCE = new Sample(true);
    public static Sample getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    
    public static SampleBuilder newBuilder() {
        return SampleBuilder.create();
    }
    
    boolean hasStartTime;
    long startTime_ = 0L;
    public boolean hasStartTime() {
      return hasStartTime;
    }
    public long getStartTime() {
      return startTime_;
    }
    
    boolean hasEndTime;
    long endTime_ = 0L;
    public boolean hasEndTime() {
      return hasEndTime;
    }
    public long getEndTime() {
      return endTime_;
    }
    
    boolean hasPriority;
    int priority_ = 0;
    public boolean hasPriority() {
      return hasPriority;
    }
    public int getPriority() {
      return priority_;
    }
    
    boolean hasRetries;
    int retries_ = 0;
    public boolean hasRetries() {
      return hasRetries;
    }
    public int getRetries() {
      return retries_;
    }
    
    boolean hasBatchSize;
    int batchSize_ = 0;
    public boolean hasBatchSize() {
      return hasBatchSize;
    }
    public int getBatchSize() {
      return batchSize_;
    }
    
    boolean hasMaxSize;
    int maxSize_ = 0;
    public boolean hasMaxSize() {
      return hasMaxSize;
    }
    public int getMaxSize() {
      return maxSize_;
    }
    
    boolean hasLatency;
    long latency_ = 0L;
    public boolean hasLatency() {
      return hasLatency;
    }
    public long getLatency() {
      return latency_;
    }
    
    boolean hasStatus;
    /**
     * Null until initFields runs; after that it holds CardList's default instance until a builder
     * replaces it.
     */
    CardList status_;
    public boolean hasStatus() {
      return hasStatus;
    }
    public CardList getStatus() {
      return status_;
    }
    
    private void initFields() {
      // Gives status a non-null value, so getStatus returns the CardList default instead of null
      // when the field is unset.
      status_ = CardList.getDefaultInstance();
    }
    /**
     * Checks only the has-flags; it does not ask the nested status whether it is itself
     * initialized.
     */
    public final boolean isInitialized() {
      if (!hasStartTime) return false;
      if (!hasEndTime) return false;
      if (!hasPriority) return false;
      if (!hasRetries) return false;
      if (!hasBatchSize) return false;
      if (!hasMaxSize) return false;
      if (!hasLatency) return false;
      if (!hasStatus) return false;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the total before writing; the return value goes unused here.
      getSerializedSize();
      if (hasStartTime()) {
        output.writeInt64(1, getStartTime());
      }
      if (hasEndTime()) {
        output.writeInt64(2, getEndTime());
      }
      if (hasPriority()) {
        output.writeInt32(3, getPriority());
      }
      if (hasRetries()) {
        output.writeInt32(4, getRetries());
      }
      if (hasBatchSize()) {
        output.writeInt32(5, getBatchSize());
      }
      if (hasMaxSize()) {
        output.writeInt32(6, getMaxSize());
      }
      if (hasLatency()) {
        output.writeInt64(7, getLatency());
      }
      if (hasStatus()) {
        output.writeMessage(8, getStatus());
      }
    }
    
    private int memoizedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasStartTime()) {
        // Int64 fields are varints too: a startTime of 1 costs 1 tag byte plus 1 byte, while a
        // negative value costs 1 plus 10.
        size += CodedOutputStream.computeInt64Size(1, getStartTime());
      }
      if (hasEndTime()) {
        size += CodedOutputStream.computeInt64Size(2, getEndTime());
      }
      if (hasPriority()) {
        size += CodedOutputStream.computeInt32Size(3, getPriority());
      }
      if (hasRetries()) {
        size += CodedOutputStream.computeInt32Size(4, getRetries());
      }
      if (hasBatchSize()) {
        size += CodedOutputStream.computeInt32Size(5, getBatchSize());
      }
      if (hasMaxSize()) {
        size += CodedOutputStream.computeInt32Size(6, getMaxSize());
      }
      if (hasLatency()) {
        size += CodedOutputStream.computeInt64Size(7, getLatency());
      }
      if (hasStatus()) {
        // The nested size is CardList's own serialized size plus a length prefix and the tag byte.
        size += CodedOutputStream.computeMessageSize(8, getStatus());
      }
      memoizedSize = size;
      return size;
    }
    
    
    
    
    
    static {
      ProtoInit.init();
      // Runs after DEFAULT_INSTANCE is created, because its field initializer comes before this
      // block.
      DEFAULT_INSTANCE.initFields();
    }
}
