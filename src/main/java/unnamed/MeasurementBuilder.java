package unnamed;

/**
 * Builder for Measurement; one builder yields one message, after which result is null.
 */
public final class MeasurementBuilder extends BaseCommand {
  /**
   * Null once build or buildPartial has returned it, so setters called after that throw
   * NullPointerException.
   */
  private Measurement result;

  private MeasurementBuilder() {
  }

  static MeasurementBuilder create() {
    MeasurementBuilder builder = new MeasurementBuilder();
    builder.result = new Measurement();
    return builder;
  }

  public Measurement build() {
    // A second build finds result null and falls through to buildPartial's IllegalStateException.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  public Measurement buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    Measurement returnMe = result;
    result = null;
    return returnMe;
  }

  public boolean isInitialized() {
    return result.isInitialized();
  }

  public MeasurementBuilder copy() {
    return create().mergeFrom(result);
  }

  @Override
  public Object clone() {
    return copy();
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
  public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  public MeasurementBuilder mergeFrom(Measurement other) {
    // The default instance has no field set, so merging it would change nothing.
    if (other == Measurement.getDefaultInstance()) {
      return this;
    }
    if (other.hasCount) {
      setCount(other.count);
    }
    if (other.hasTimestamp) {
      setTimestamp(other.timestamp);
    }
    return this;
  }

  @Override
  public MeasurementBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // 8 = field 1 × 8 + wire type 0 (varint), and 16 = field 2 × 8 + 0.
        case 8:
          setCount(input.readInt32());
          break;
        case 16:
          setTimestamp(input.readInt64());
          break;
        default:
          // Unknown fields are skipped; false (an end-group tag) stops parsing.
          if (!checkFlag(input, extensionRegistry, tag)) {
            return this;
          }
          break;
      }
    }
  }

  public MeasurementBuilder setCount(int value) {
    // The flag means a count of 0 still gets written.
    result.hasCount = true;
    result.count = value;
    return this;
  }

  public MeasurementBuilder setTimestamp(long value) {
    result.hasTimestamp = true;
    result.timestamp = value;
    return this;
  }

}
