/*
 * Builds a Metrics by filling in a fresh instance it owns, through setters, by merging another
 * Metrics, or by decoding tagged fields from a CodedInputStream. build checks that hits is
 * present, then hands the instance out and clears the builder's reference, so one builder yields
 * one Metrics. copy, which the three overrides call, gives a second builder with the same present
 * fields.
 */
package unnamed;

public final class MetricsBuilder extends BaseCommand {

  private Metrics metrics;

  private MetricsBuilder() {}

  static MetricsBuilder create() {
    MetricsBuilder builder = new MetricsBuilder();
    builder.metrics = new Metrics();
    return builder;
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

  public MetricsBuilder copy() {
    // Copies through mergeFrom, so only fields marked present reach the new builder.
    return create().mergeFrom(metrics);
  }

  public boolean isInitialized() {
    return metrics.isInitialized();
  }

  public Metrics build() {
    // After a previous build, metrics is null and this check is skipped, so buildPartial throws
    // IllegalStateException instead.
    if (metrics != null && !isInitialized()) {
      throw newUninitializedMessageException(
          metrics);
    }
    return buildPartial();
  }

  public Metrics buildPartial() {
    if (metrics == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    Metrics result = metrics;
    // The builder keeps no reference from here on, and its setters would then throw
    // NullPointerException.
    metrics = null;
    return result;
  }

  public MetricsBuilder setHits(int value) {
    metrics.hasHits = true;
    metrics.hits = value;
    
    return this;
  }

  public MetricsBuilder setMisses(int value) {
    metrics.hasMisses = true;
    metrics.misses = value;
    
    return this;
  }

  public MetricsBuilder setErrors(int value) {
    metrics.hasErrors = true;
    metrics.errors = value;
    
    return this;
  }

  public MetricsBuilder setSource(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    metrics.hasSource = true;
    metrics.source = value;
    
    return this;
  }

  /**
   * Each present field of other overwrites the value here, and absent fields are left alone. The
   * shared default instance is returned from at once, since it has nothing present.
   */
  public MetricsBuilder mergeFrom(Metrics other) {
    if (other == Metrics.getDefaultInstance()) return this;
    if (other.hasHits()) {
      setHits(other.getHits());
    }
    if (other.hasMisses()) {
      setMisses(other.getMisses());
    }
    if (other.hasErrors()) {
      setErrors(other.getErrors());
    }
    if (other.hasSource()) {
      setSource(other.getSource());
    }
    
    return this;
  }

  @Override
  public Copyable copyWith(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  public MetricsBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry)
      {
    // Tag 0 marks the end of the input.
    while (true) {
      int tag = input.readTag();
      // 8, 16 and 24 are fields 1 to 3 as varints (field times eight, plus wire type 0), and 34 is
      // field 4 as a length-delimited string. A field seen twice keeps the later value.
      switch (tag) {
        case 0:
          return this;
        default: {
          // When checkFlag returns false, parsing ends, and the fields already read stay set.
          if (!checkFlag(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          setHits(input.readInt32());
          break;
        }
        case 16: {
          setMisses(input.readInt32());
          break;
        }
        case 24: {
          setErrors(input.readInt32());
          break;
        }
        case 34: {
          setSource(input.readString());
          break;
        }
      }
    }
  }

}
