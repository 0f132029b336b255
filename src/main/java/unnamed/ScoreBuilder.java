/*
 * Fills one Score held in result through setValue, a merge from another Score, or a parse loop
 * over a CodedInputStream. copy, duplicate, clone and copyInstance each create a fresh builder and
 * merge result into it. build requires the value to be present; afterwards result is null, so the
 * builder cannot change the returned Score.
 */
package unnamed;

public final class ScoreBuilder extends BaseCommand {

  private ScoreBuilder() {}

  private Score result;

  /**
   * Construct a new ScoreBuilder
   */
  static ScoreBuilder newBuilder() {
    ScoreBuilder builder = new unnamed.ScoreBuilder();

    builder.result = new Score();

    return builder;
  }

  /**
   * Construct a new ScoreBuilder with a copy
   * of the encapsulated Score.
   */
  @Override
  public Message2 duplicate() {
    return copy();
  }

  /**
   * Set the value and mark it as present
   */
  public ScoreBuilder setValue(int value) {
    result.valueSet = true;
    result.value = value;
    return this;
  }

  public ScoreBuilder mergeFrom(Score other) {
    // Merging the default instance changes nothing, and an unset value on other leaves result's
    // value as it was.
    if (other == Score.getDefaultInstance()) return this;
    if (other.hasValue()) {
      setValue(other.getValue());
    }
    return this;
  }

  @Override
  public BaseCommand copyInstance() {
    return copy();
  }

  @Override
  public Copyable copyWith(CodedInputStream input, ExtensionRegistry registry) {
    return mergeFrom(input, registry);
  }

  public ScoreBuilder copy() {
    return newBuilder().mergeFrom(result);
  }

  public ScoreBuilder mergeFrom(CodedInputStream in, ExtensionRegistry registry) {
    while (true) {
      int tag = in.readTag();
      // Tag 8 is field 1 (1 << 3) with varint wire type 0; tag 0 ends the loop, and any other tag
      // goes to checkFlag, whose false result also ends it.
      switch (tag) {
        case 0: {
          return this;
        }
        default: {
          if (!checkFlag(in, registry, tag)) {
            return this;
          }
          break;
        }
        // field 1, varint
        case 8: {
          setValue(in.readInt32());
          break;
        }
      }
    }
  }

  @Override
  public Object clone() {
    return copy();
  }

  /**
   * Get whether this message is initialized.
   */
  public boolean isInitialized() {
    return result.isValueSet();
  }

  public Score build() {
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  public Score buildPartial() {
    if (this.result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Score returnMe = result;
    result = null;
    return returnMe;
  }

}
