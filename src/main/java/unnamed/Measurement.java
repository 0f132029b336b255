package unnamed;

import java.io.IOException;

/**
 * One count with its time: count (1), timestamp in ms (2). Nested in PacketMessage and Shelf;
 * numbers chosen here, the stand-in server uses the same.
 */
public final class Measurement extends GeneratedMessageLite {

  Measurement() {
    initFields();
  }

  /**
   * Leaves fields at declaration defaults; used only for the shared default instance.
   */
  private Measurement(boolean noInit) {
  }

  /**
   * The no-init instance, initialized in the static block once SchemaInit has run.
   */
  private static final Measurement defaultInstance = new Measurement(true);

  public static Measurement getDefaultInstance() {
    return defaultInstance;
  }

  boolean hasCount;
  int count = 0;

  public int getCount() {
    return count;
  }

  boolean hasTimestamp;
  long timestamp = 0L;

  public long getTimestamp() {
    return timestamp;
  }

  /**
   * No field is required; nested messages are checked in turn.
   */
  public final boolean isInitialized() {
    // Always true: neither field is required.
    return true;
  }

  private void initFields() {
  }

  /**
   * -1 means not yet computed. Never reset, so the message must not change once sized.
   */
  private int memoizedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (hasCount) {
      size += CodedOutputStream.computeInt32Size(1, count);
    }
    if (hasTimestamp) {
      size += CodedOutputStream.computeInt64Size(2, timestamp);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Computes the size cache first; the return value is unused.
    getSerializedSize();
    // Count, then timestamp: the same two fields getSerializedSize counted.
    if (hasCount) {
      output.writeInt32(1, count);
    }
    if (hasTimestamp) {
      output.writeInt64(2, timestamp);
    }
  }

  public static MeasurementBuilder newBuilder() {
    return MeasurementBuilder.create();
  }

  static {
    // Schema setup must run before the default instance is used.
    SchemaInit.ensureInitialized();
    // Runs after defaultInstance's field initializer, which comes earlier in the text.
    defaultInstance.initFields();
  }
}
