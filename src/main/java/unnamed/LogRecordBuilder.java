/*
 * Single-use builder for LogRecord that takes field values from setters, from another LogRecord or
 * from a protobuf stream, all writing straight into the held result. build refuses a result
 * without code. buildPartial hands the result over once and nulls the reference, so any later
 * build throws IllegalStateException. The duplicate, copyInstance and clone overrides each return
 * a new builder merged from the current result, and both stream overrides run mergeFromStream.
 */
package unnamed;

public final class LogRecordBuilder extends   BaseCommand {
    private LogRecord result;
    
    private LogRecordBuilder() {}
    
    static LogRecordBuilder create() {
      LogRecordBuilder builder = new LogRecordBuilder();
      builder.result = new LogRecord();
      return builder;
    }
    
    /**
     * Delegates to the held message, so code alone decides the answer.
     */
    public boolean isInitialized() {
      return result.isInitialized();
    }
    
    public LogRecord build() {
      // The null test lets a repeated build fall through to buildPartial's IllegalStateException
      // instead of failing here.
      if (result != null && !isInitialized()) {
        throw newUninitializedMessageException((MessageLite) result);
      }
      return buildPartial();
    }
    
    public LogRecord buildPartial() {
      if (result == null) {
        throw new IllegalStateException(
          "build() has already been called on this Builder.");
      }
      LogRecord returnMe = result;
      result = null;
      return returnMe;
    }
    
    @Override
    public Message2 duplicate() {
      return copy();
    }
    
    @Override
    public BaseCommand copyInstance() {
      return copy();
    }
    
    @Override
    public Object clone() {
      return copy();
    }
    
    public LogRecordBuilder copy() {
      return create().mergeFrom(result);
    }
    
    @Override
    public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return mergeFromStream(input, extensionRegistry);
    }
    
    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return mergeFromStream(input, extensionRegistry);
    }
    
    public LogRecordBuilder mergeFrom(LogRecord other) {
      // The default instance is skipped by identity. For any other message, each set field
      // overwrites the value here, and unset fields leave it alone.
      if (other != LogRecord.getDefaultInstance()) {
        if (other.hasCode()) {
          setCode(other.getCode());
        }
        if (other.hasMessage()) {
          setMessage(other.getMessage());
        }
        if (other.hasSeverity()) {
          setSeverity(other.getSeverity());
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasThreadId()) {
          setThreadId(other.getThreadId());
        }
        if (other.hasSource()) {
          setSource(other.getSource());
        }
        if (other.hasLine()) {
          setLine(other.getLine());
        }
        if (other.hasFlags()) {
          setFlags(other.getFlags());
        }
      }
      return this;
    }
    
    public LogRecordBuilder mergeFromStream(
        CodedInputStream input,
        ExtensionRegistry extensionRegistry)  {
      // Each tag is the field number times 8 plus the wire type. The int fields use type 0 (tags
      // 8, 24, 32, 40, 56, 64), and the two strings use type 2 (18 for field 2, 50 for field 6).
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Reached for any tag without a case; a false result from checkFlag ends parsing and
        // returns the builder with the fields read so far.
        default: {
          if (!checkFlag(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          setCode(input.readInt32());
          break;
        }
        case 18: {
          setMessage(input.readString());
          break;
        }
        case 24: {
          setSeverity(input.readInt32());
          break;
        }
        case 32: {
          setTimestamp(input.readInt32());
          break;
        }
        case 40: {
          setThreadId(input.readInt32());
          break;
        }
        case 50: {
          setSource(input.readString());
          break;
        }
        case 56: {
          setLine(input.readInt32());
          break;
        }
        case 64: {
          setFlags(input.readInt32());
          break;
        }
        }
      }
    }
    
    
  /**
   * Setting a value also sets its has-flag, and that flag is what makes writeTo emit the field
   * even when the value is 0.
   */
  public LogRecordBuilder setCode(int value) {
        result.hasCode = true;
      result.code_ = value;
      return this;
      }
  
    
  public LogRecordBuilder setMessage(String value) {
      // Null is rejected before the has-flag is set, so a failed call changes nothing.
      if (value == null) { throw new NullPointerException(); }
      result.hasMessage = true;
      result.message_ = value;
      return this;
      }
  
    
  public LogRecordBuilder setSeverity(int value) {
        result.hasSeverity = true;
      result.severity_ = value;
      return this;
      }
  
    
  public LogRecordBuilder setTimestamp(int value) {
        result.hasTimestamp = true;
      result.timestamp_ = value;
      return this;
      }
  
    
  public LogRecordBuilder setThreadId(int value) {
        result.hasThreadId = true;
      result.threadId_ = value;
      return this;
      }
  
    
  public LogRecordBuilder setSource(String value) {
      if (value == null) { throw new NullPointerException(); }
      result.hasSource = true;
      result.source_ = value;
      return this;
      }
  
    
  public LogRecordBuilder setLine(int value) {
        result.hasLine = true;
      result.line_ = value;
      return this;
      }
  
    
  public LogRecordBuilder setFlags(int value) {
        result.hasFlags = true;
      result.flags_ = value;
      return this;
      }
}
