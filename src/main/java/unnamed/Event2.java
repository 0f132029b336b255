/*
 * Holds an event of seven optional fields with presence flags: four int32 values, a 64-bit
 * timestamp and two strings. EventBuilder2 writes the fields and flags directly. getSerializedSize
 * sums the encoded length of each present field once and caches the total. writeTo emits the
 * present fields in field-number order 1 to 7. The event counts as initialized only when kind is
 * present.
 */
package unnamed;

import java.io.IOException;

public final class Event2 extends GeneratedMessageLite {

  /**
   * Empty shared instance made without running initFields. Every presence flag stays false, which
   * lets the builder's mergeFrom skip it by identity.
   */
  private static final Event2 defaultInstance = new Event2(true);

  static {
    SchemaInit.ensureInitialized();
    defaultInstance.initFields();
  }
  
  Event2() {
    initFields();
  }
  
  public static Event2 getDefaultInstance() {
    return defaultInstance;
  }

  public static EventBuilder2 newBuilder() {
    return EventBuilder2.create();
  }
  
  private Event2(boolean noInit) {}
  
  boolean hasKind;
  int kind = 0;
  boolean hasLevel;
  int level = 0;
  boolean hasTimestamp;
  long timestamp = 0L;
  boolean hasMessage;
  String message = "";
  boolean hasPriority;
  int priority = 0;
  boolean hasCount;
  int count = 0;
  boolean hasDetail;
  String detail = "";

  private void initFields() {
  }

  /**
   * Size cache where -1 marks it unset. Once filled, later calls return it without looking at the
   * fields again, so a change made after that would not be counted.
   */
  private int memoizedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    // Any value other than -1, including a computed 0 for an event with no field present, is
    // treated as cached.
    if (size != -1) return size;
    
    size = 0;
    if (hasKind()) {
      size += CodedOutputStream.computeInt32Size(1, getKind());
    }
    if (hasLevel()) {
      size += CodedOutputStream.computeInt32Size(2, getLevel());
    }
    if (hasTimestamp()) {
      size += CodedOutputStream.computeInt64Size(3, getTimestamp());
    }
    if (hasMessage()) {
      size += CodedOutputStream.computeStringSize(4, getMessage());
    }
    if (hasPriority()) {
      size += CodedOutputStream.computeInt32Size(5, getPriority());
    }
    if (hasCount()) {
      size += CodedOutputStream.computeInt32Size(6, getCount());
    }
    if (hasDetail()) {
      size += CodedOutputStream.computeStringSize(7, getDetail());
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Computes and caches the size before anything is written. The return value is discarded.
    getSerializedSize();
    if (hasKind()) {
      output.writeInt32(1, getKind());
    }
    if (hasLevel()) {
      output.writeInt32(2, getLevel());
    }
    if (hasTimestamp()) {
      output.writeUInt64(3, getTimestamp());
    }
    if (hasMessage()) {
      output.writeString(4, getMessage());
    }
    if (hasPriority()) {
      output.writeInt32(5, getPriority());
    }
    if (hasCount()) {
      output.writeInt32(6, getCount());
    }
    if (hasDetail()) {
      output.writeString(7, getDetail());
    }
  }

  public boolean hasKind() {
    return hasKind;
  }
  public int getKind() {
    return kind;
  }

  public boolean hasLevel() {
    return hasLevel;
  }
  public int getLevel() {
    return level;
  }

  public boolean hasTimestamp() {
    return hasTimestamp;
  }
  public long getTimestamp() {
    return timestamp;
  }

  public boolean hasMessage() {
    return hasMessage;
  }
  public String getMessage() {
    return message;
  }

  public boolean hasPriority() {
    return hasPriority;
  }
  public int getPriority() {
    return priority;
  }

  public boolean hasCount() {
    return hasCount;
  }
  public int getCount() {
    return count;
  }

  public boolean hasDetail() {
    return hasDetail;
  }
  public String getDetail() {
    return detail;
  }

  /**
   * Kind is the only required field. An event with every other field set but no kind still fails
   * this check, and the builder's build then throws.
   */
  public final boolean isInitialized() {
    if (!hasKind) return false;
    return true;
  }

}
