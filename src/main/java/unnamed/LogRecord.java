package unnamed;

/**
 * Log message with eight optional fields. Only code is required by isInitialized.
 */
public final class LogRecord extends   h_2 {
    
    
    // Use LogRecord.newBuilder() to construct.
    LogRecord() {
      initFields();
    }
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
    /**
     * Strings default to "" rather than null, so the getters are always safe to dereference even
     * when the field is unset.
     */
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
    public final boolean isInitialized() {
      if (!hasCode) return false;
      return true;
    }
    
    @Override
    public void a(e_2 output)
                        throws java.io.IOException {
      // Fills the memoized size before writing. The cache is never cleared afterwards.
      a();
      if (hasCode()) {
        output.a(1, getCode());
      }
      if (hasMessage()) {
        output.a(2, getMessage());
      }
      if (hasSeverity()) {
        output.a(3, getSeverity());
      }
      if (hasTimestamp()) {
        output.a(4, getTimestamp());
      }
      if (hasThreadId()) {
        output.a(5, getThreadId());
      }
      if (hasSource()) {
        output.a(6, getSource());
      }
      if (hasLine()) {
        output.a(7, getLine());
      }
      if (hasFlags()) {
        output.a(8, getFlags());
      }
    }
    
    private int memoizedSize = -1;
    @Override
    public int a() {
      int size = memoizedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasCode()) {
        size += e_2.d(1, getCode());
      }
      if (hasMessage()) {
        // Strings use the length-delimited size: tag, length prefix, then the encoded bytes.
        size += e_2.b(2, getMessage());
      }
      if (hasSeverity()) {
        size += e_2.d(3, getSeverity());
      }
      if (hasTimestamp()) {
        size += e_2.d(4, getTimestamp());
      }
      if (hasThreadId()) {
        size += e_2.d(5, getThreadId());
      }
      if (hasSource()) {
        size += e_2.b(6, getSource());
      }
      if (hasLine()) {
        size += e_2.d(7, getLine());
      }
      if (hasFlags()) {
        size += e_2.d(8, getFlags());
      }
      memoizedSize = size;
      return size;
    }
    
    
    
    
    
    static {
      Registry.init();
      DEFAULT_INSTANCE.initFields();
    }
}
