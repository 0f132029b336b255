/*
 * Holds one optional int value as field 1, with a flag that tells a value set to zero apart from
 * an absent one, and serializes the value only when it is set.
 */
package unnamed;

import java.io.IOException;

public final class Score extends GeneratedMessageLite {

  Score() {
    initFields();
  }
  private Score(boolean noInit) {}

  /**
   * Created without initFields so that the static block can run Initializer.init before
   * initialising it.
   */
  private static final Score defaultInstance = new Score(true);

  static {
    Initializer.init();
    defaultInstance.initFields();
  }

  public static Score getDefaultInstance() {
    return defaultInstance;
  }

  boolean valueSet;
  int value = 0;

  public static ScoreBuilder newBuilder() {
    return ScoreBuilder.newBuilder();
  }

  private void initFields() {
  }

  /**
   * Cached serialized size; -1 until computed
   */
  private int memoizedSize = -1;

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    // The size is cached after the first computation; a Score with no value sizes to 0 and writes
    // nothing.
    if (size != -1) return size;

    size = 0;
    if (hasValue()) {
      size += CodedOutputStream.computeInt32Size(1, getValue());
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream out) throws IOException {
    // Computes and caches the size before writing.
    getSerializedSize();
    if (hasValue()) {
      out.writeInt32(1, getValue());
    }
  }

  /**
   * Get whether the value has been set
   */
  public boolean hasValue() { return valueSet; }

  /**
   * value of the score
   */
  public int getValue() {
    return value;
  }

  /**
   * Get whether the value has been set.
   */
  public final boolean isValueSet() {
    return valueSet;
  }

}
