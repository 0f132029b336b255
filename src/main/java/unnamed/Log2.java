package unnamed;

import java.io.IOException;

/**
 * Player base info of PlayerInfoAck (Envelope field 3): username (1), nickname (2), image path (3),
 * local path (4), pid (5, 2 = VIP), member time in seconds (6), network type (7), head image url (8),
 * member expiry in seconds (9). RecordBuilder2 fills it.
 */
public final class Log2 extends GeneratedMessageLite {

  Log2() {
    initFields();
  }

  /**
   * Leaves fields at declaration defaults; used only for the shared default instance.
   */
  private Log2(boolean noInit) {
  }

  /**
   * Built through the no-init constructor. Its initFields runs later, in the static block after
   * SchemaInit.
   */
  private static final Log2 defaultInstance = new Log2(true);

  public static Log2 getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Each field keeps a has-flag beside its value, so an unset field and one set to "" or 0 stay
   * apart.
   */
  boolean hasTag;
  String tag = "";
  public boolean hasTag() {
    return hasTag;
  }

  public String getTag() {
    return tag;
  }

  boolean hasMessage;
  String message = "";
  public boolean hasMessage() {
    return hasMessage;
  }

  public String getMessage() {
    return message;
  }

  boolean hasSource;
  String source = "";
  public boolean hasSource() {
    return hasSource;
  }

  public String getSource() {
    return source;
  }

  boolean hasHost;
  String host = "";
  public boolean hasHost() {
    return hasHost;
  }

  public String getHost() {
    return host;
  }

  boolean hasPid;
  int pid = 0;
  public boolean hasPid() {
    return hasPid;
  }

  public int getPid() {
    return pid;
  }

  boolean hasTimestamp;
  long timestamp = 0L;
  public boolean hasTimestamp() {
    return hasTimestamp;
  }

  public long getTimestamp() {
    return timestamp;
  }

  boolean hasLevel;
  int level = 0;
  public boolean hasLevel() {
    return hasLevel;
  }

  public int getLevel() {
    return level;
  }

  boolean hasThread;
  String thread = "";
  public boolean hasThread() {
    return hasThread;
  }

  public String getThread() {
    return thread;
  }

  boolean hasDuration;
  long duration = 0L;
  public boolean hasDuration() {
    return hasDuration;
  }

  public long getDuration() {
    return duration;
  }

  /**
   * No field is required; nested messages are checked in turn.
   */
  public final boolean isInitialized() {
    // Always true: there is no required field to check.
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
    // Only fields whose has-flag is set are counted, matching what writeTo emits. A field set to
    // "" still adds its tag.
    if (hasTag) {
      size += CodedOutputStream.computeStringSize(1, tag);
    }
    if (hasMessage) {
      size += CodedOutputStream.computeStringSize(2, message);
    }
    if (hasSource) {
      size += CodedOutputStream.computeStringSize(3, source);
    }
    if (hasHost) {
      size += CodedOutputStream.computeStringSize(4, host);
    }
    if (hasPid) {
      size += CodedOutputStream.computeInt32Size(5, pid);
    }
    if (hasTimestamp) {
      size += CodedOutputStream.computeInt64Size(6, timestamp);
    }
    if (hasLevel) {
      size += CodedOutputStream.computeInt32Size(7, level);
    }
    if (hasThread) {
      size += CodedOutputStream.computeStringSize(8, thread);
    }
    if (hasDuration) {
      size += CodedOutputStream.computeInt64Size(9, duration);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Computes the size cache first; the return value is unused.
    getSerializedSize();
    // Fields go out in number order, 1 to 9, the same ones getSerializedSize counted.
    if (hasTag) {
      output.writeString(1, tag);
    }
    if (hasMessage) {
      output.writeString(2, message);
    }
    if (hasSource) {
      output.writeString(3, source);
    }
    if (hasHost) {
      output.writeString(4, host);
    }
    if (hasPid) {
      output.writeInt32(5, pid);
    }
    if (hasTimestamp) {
      output.writeInt64(6, timestamp);
    }
    if (hasLevel) {
      output.writeInt32(7, level);
    }
    if (hasThread) {
      output.writeString(8, thread);
    }
    if (hasDuration) {
      output.writeInt64(9, duration);
    }
  }

  public static RecordBuilder2 newBuilder() {
    return RecordBuilder2.create();
  }

  public static RecordBuilder2 newBuilder(Log2 prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  static {
    // Schema setup must run before the default instance is used.
    SchemaInit.ensureInitialized();
    // Static initializers run in text order, so defaultInstance already exists here.
    defaultInstance.initFields();
  }
}
