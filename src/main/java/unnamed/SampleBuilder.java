/*
 * Single-use builder for Sample that takes values from setters, from another Sample or from a
 * protobuf stream, writing each straight into the held result. build requires all eight fields.
 * buildPartial hands the result over and nulls it, so a second build throws IllegalStateException.
 * When a status is already present, a new one is merged into it rather than replacing it, both in
 * mergeFrom and when field 8 is parsed.
 */
package unnamed;

public final class SampleBuilder extends   BaseCommand {
    private Sample result;
    
    private SampleBuilder() {}
    
    static SampleBuilder create() {
      SampleBuilder builder = new SampleBuilder();
      builder.result = new Sample();
      return builder;
    }
    
    public Sample build() {
        // Checks the held Sample directly; the null test lets a repeated build reach
        // buildPartial's IllegalStateException.
        if (result != null && !result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    public Sample buildPartial() {
      if (result == null) {
        throw new IllegalStateException(
          "build() has already been called on this Builder.");
      }
      Sample returnMe = result;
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
    
    public SampleBuilder copy() {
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
    
    public SampleBuilder mergeFrom(Sample other) {
      // The default instance is skipped by identity. Scalars present in other overwrite the ones
      // here, while status goes through mergeStatus.
      if (other != Sample.getDefaultInstance()) {
        if (other.hasStartTime()) {
          setStartTime(other.getStartTime());
        }
        if (other.hasEndTime()) {
          setEndTime(other.getEndTime());
        }
        if (other.hasPriority()) {
          setPriority(other.getPriority());
        }
        if (other.hasRetries()) {
          setRetries(other.getRetries());
        }
        if (other.hasBatchSize()) {
          setBatchSize(other.getBatchSize());
        }
        if (other.hasMaxSize()) {
          setMaxSize(other.getMaxSize());
        }
        if (other.hasLatency()) {
          setLatency(other.getLatency());
        }
        if (other.hasStatus()) {
          mergeStatus(other.getStatus());
        }
      }
      return this;
    }
    
    public SampleBuilder mergeFromStream(
        CodedInputStream input,
        ExtensionRegistry extensionRegistry)  {
      // Each tag is the field number times 8 plus the wire type: tags 8 to 56 are varints for
      // fields 1 to 7, and 66 is field 8 length-delimited.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Any tag without a case lands here; when checkFlag returns false, the builder is returned
        // with what was read so far.
        default: {
          if (!checkFlag(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          setStartTime(input.readInt64());
          break;
        }
        case 16: {
          setEndTime(input.readInt64());
          break;
        }
        case 24: {
          setPriority(input.readInt32());
          break;
        }
        case 32: {
          setRetries(input.readInt32());
          break;
        }
        case 40: {
          setBatchSize(input.readInt32());
          break;
        }
        case 48: {
          setMaxSize(input.readInt32());
          break;
        }
        case 56: {
          setLatency(input.readInt64());
          break;
        }
        case 66: {
          // A fresh sub-builder seeded with the current status lets a repeated field 8 merge into
          // that status instead of overwriting it.
          CardListBuilder subBuilder = CardList.newBuilder();
          if (hasStatus()) {
            subBuilder.mergeFrom(getStatus());
          }
          input.readMessage(subBuilder, extensionRegistry);
          // Building the sub-builder before calling setStatus means the result stores a finished
          // CardList.
          setStatus(subBuilder.build());
          break;
        }
        }
      }
    }
    
    
  /**
   * Each setter also raises the matching has-flag, and build checks all eight of those flags.
   */
  public SampleBuilder setStartTime(long value) {
        result.hasStartTime = true;
      result.startTime_ = value;
      return this;
      }
  
    
  public SampleBuilder setEndTime(long value) {
        result.hasEndTime = true;
      result.endTime_ = value;
      return this;
      }
  
    
  public SampleBuilder setPriority(int value) {
        result.hasPriority = true;
      result.priority_ = value;
      return this;
      }
  
    
  public SampleBuilder setRetries(int value) {
        result.hasRetries = true;
      result.retries_ = value;
      return this;
      }
  
    
  public SampleBuilder setBatchSize(int value) {
        result.hasBatchSize = true;
      result.batchSize_ = value;
      return this;
      }
  
    
  public SampleBuilder setMaxSize(int value) {
        result.hasMaxSize = true;
      result.maxSize_ = value;
      return this;
      }
  
    
  public SampleBuilder setLatency(long value) {
        result.hasLatency = true;
      result.latency_ = value;
      return this;
      }
  
    
    public boolean hasStatus() {
      return result.hasStatus();
    }
  public CardList getStatus() {
        return result.getStatus();
      }
  public SampleBuilder setStatus(CardList value) {
      // Null is rejected before the has-flag changes, so the result is left untouched.
      if (value == null) { throw new NullPointerException(); }
      result.hasStatus = true;
      result.status_ = value;
      return this;
      }
  public SampleBuilder mergeStatus(CardList value) {
      // An existing non-default status is combined with value through a CardList builder seeded
      // with the existing one; otherwise value simply replaces it.
      if (result.hasStatus() &&
          result.status_ != CardList.getDefaultInstance()) {
        result.status_ =
          CardList.newBuilder(result.status_).mergeFrom(value).build();
      } else {
        result.status_ = value;
      }
      // Set after either branch, so merging into an unset field marks it present.
      result.hasStatus = true;
      return this;
    }
}
