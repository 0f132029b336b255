/*
 * Message with eight optional fields numbered 1 to 8, six ints and two strings; only code must be
 * set for isInitialized to pass. Builders set the package-private values and has-flags directly.
 * writeTo emits fields in number order and skips any whose flag is clear, using the same checks as
 * getSerializedSize. The size is computed once and kept in memoizedSize, and getExtra is an alias
 * for source.
 */
package unnamed;

public final class LogRecord extends   GeneratedMessageLite {
    
    
    // Use LogRecord.newBuilder() to construct.
    LogRecord() {
      initFields();
    }
    /**
     * Leaves the fields untouched; only DEFAULT_INSTANCE is built this way, and the static block
     * then runs initFields on it.
     */
    private LogRecord(boolean noInit) {}
    
    private static final LogRecord DEFAULT_INSTANCE = new LogRecord(true);
    public static LogRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    
    public static LogRecordBuilder newBuilder() {
        return LogRecordBuilder.create();
    }
    
    boolean hasCode;
    int code_ = 0;
    public boolean hasCode() {
      return hasCode;
    }
    public int getCode() {
      return code_;
    }
    
    boolean hasMessage;
    String message_ = "";
    public boolean hasMessage() {
      return hasMessage;
    }
    public String getMessage() {
      return message_;
    }
    
    boolean hasSeverity;
    int severity_ = 0;
    public boolean hasSeverity() {
      return hasSeverity;
    }
    public int getSeverity() {
      return severity_;
    }
    
    boolean hasTimestamp;
    int timestamp_ = 0;
    public boolean hasTimestamp() {
      return hasTimestamp;
    }
    public int getTimestamp() {
      return timestamp_;
    }
    
    boolean hasThreadId;
    int threadId_ = 0;
    public boolean hasThreadId() {
      return hasThreadId;
    }
    public int getThreadId() {
      return threadId_;
    }
    
    boolean hasSource;
    String source_ = "";
    public boolean hasSource() {
      return hasSource;
    }
    public String getSource() {
      return source_;
    }
    
    boolean hasLine;
    int line_ = 0;
    public boolean hasLine() {
      return hasLine;
    }
    public int getLine() {
      return line_;
    }
    
    boolean hasFlags;
    int flags_ = 0;
    public boolean hasFlags() {
      return hasFlags;
    }
    public int getFlags() {
      return flags_;
    }
    
    private void initFields() {
    }
    /**
     * Returns false only when code was never set; the other seven fields may be absent.
     */
    public final boolean isInitialized() {
      if (!hasCode) return false;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size up front; this method ignores the returned value.
      getSerializedSize();
      if (hasCode()) {
        output.writeInt32(1, getCode());
      }
      if (hasMessage()) {
        output.writeString(2, getMessage());
      }
      if (hasSeverity()) {
        output.writeInt32(3, getSeverity());
      }
      if (hasTimestamp()) {
        output.writeInt32(4, getTimestamp());
      }
      if (hasThreadId()) {
        output.writeInt32(5, getThreadId());
      }
      if (hasSource()) {
        output.writeString(6, getSource());
      }
      if (hasLine()) {
        output.writeInt32(7, getLine());
      }
      if (hasFlags()) {
        output.writeInt32(8, getFlags());
      }
    }
    
    /**
     * Holds -1 until the first getSerializedSize call stores the real size.
     */
    private int memoizedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      // Returning early keeps repeated writeTo calls from recomputing the string sizes.
      if (size != -1) return size;
    
      // Example: code 5 and a 3-character ASCII message give 2 bytes for field 1, and 1 tag + 1
      // length + 3 bytes for field 2, 7 in total.
      size = 0;
      if (hasCode()) {
        size += CodedOutputStream.computeInt32Size(1, getCode());
      }
      if (hasMessage()) {
        size += CodedOutputStream.computeStringSize(2, getMessage());
      }
      if (hasSeverity()) {
        size += CodedOutputStream.computeInt32Size(3, getSeverity());
      }
      if (hasTimestamp()) {
        size += CodedOutputStream.computeInt32Size(4, getTimestamp());
      }
      if (hasThreadId()) {
        size += CodedOutputStream.computeInt32Size(5, getThreadId());
      }
      if (hasSource()) {
        size += CodedOutputStream.computeStringSize(6, getSource());
      }
      if (hasLine()) {
        size += CodedOutputStream.computeInt32Size(7, getLine());
      }
      if (hasFlags()) {
        size += CodedOutputStream.computeInt32Size(8, getFlags());
      }
      memoizedSize = size;
      return size;
    }
    
    
    
    
    
    static {
      Registry.init();
      DEFAULT_INSTANCE.initFields();
    }

    // The names HallPositionConn reads these fields under.
    public String getExtra() {
        // Ignores hasSource, so an unset source yields its default value.
        return getSource();
    }
}
