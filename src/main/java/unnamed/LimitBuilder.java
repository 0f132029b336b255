/*
 * Builds one IntValueMessage whose single int value is set by setLimit, merged from another
 * message, or parsed from a CodedInputStream, where tag 8 (field 1 shifted left by three, varint
 * type 0) carries it. Copies go through a fresh builder that merges result, so an unset value
 * stays unset. build requires the value to be present, then hands out result itself and nulls the
 * field, so any later build or buildPartial call throws IllegalStateException.
 */
package unnamed;

public final class LimitBuilder extends BaseCommand {

  private LimitBuilder() {}

  private unnamed.IntValueMessage result;

  /**
   * Construct a new LimitBuilder
   */
  static LimitBuilder newBuilder() {
    LimitBuilder builder = new LimitBuilder();

    builder.result = new unnamed.IntValueMessage();

    return builder;
  }

  /**
   * Construct a new LimitBuilder with a copy
   * of the encapsulated message.
   */
  @Override
  public Message2 duplicate() {
    return copy();
  }

  /**
   * Set the limit value and mark it as present
   */
  public LimitBuilder setLimit(int value) {
    result.valueSet = true;
    result.value = value;
    return this;
  }

  public LimitBuilder mergeFrom(unnamed.IntValueMessage other) {
    // The default instance returns early because nothing in it is marked present.
    if (other == unnamed.IntValueMessage.getDefaultInstance()) return this;
    if (other.hasValue()) {
      setLimit(other.getValue());
    }
    return this;
  }

  @Override
  public BaseCommand copyInstance() {
    return copy();
  }

  @Override
  public Copyable copyWith(CodedInputStream in, ExtensionRegistry registry)  {
    return mergeFrom(in, registry);
  }

  public LimitBuilder copy() {
    return newBuilder().mergeFrom(result);
  }

  public LimitBuilder mergeFrom(CodedInputStream in, ExtensionRegistry registry) {
    while (true) {
      int tag = in.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!checkFlag(in, registry, tag)) {
            return this;
          }
          break;
        }
        // field 1, varint
        case 8: {
          setLimit(in.readInt32());
          break;
        }
      }
    }
  }

  @Override
  public Object clone() {
    return copy();
  }

  public boolean isInitialized() {
    return result.isValueSet();
  }

  public unnamed.IntValueMessage build() {
    // The null check lets a second build skip validation and reach buildPartial's
    // IllegalStateException instead of reading the absent result.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  public unnamed.IntValueMessage buildPartial() {
    if (this.result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    unnamed.IntValueMessage returnMe = result;
    result = null;
    return returnMe;
  }

}
