/*
 * Holds a key and a value string, both required by isInitialized, plus optional priority and
 * weight ints, each with a presence flag. Present fields are written through CodedOutputStream as
 * fields 1 to 4. The encoded size is computed on first use and cached, and writeTo computes it
 * before writing. The default instance from the static block has every flag false and is what
 * getDefaultInstance returns.
 */
package unnamed;

import java.io.IOException;

public final class Tag3 extends GeneratedMessageLite {
  // Use Tag3.newBuilder() to construct.
  Tag3() {
    initFields();
  }
  private Tag3(boolean noInit) {}

  private static final Tag3 defaultInstance;
  public static Tag3 getDefaultInstance() {
    return defaultInstance;
  }

  boolean hasKey;
  String key_ = "";
  public boolean hasKey() { return hasKey; }
  public String getKey() { return key_; }

  boolean hasValue;
  String value_ = "";
  public boolean hasValue() { return hasValue; }
  public String getValue() { return value_; }

  boolean hasPriority;
  int priority_ = 0;
  public boolean hasPriority() { return hasPriority; }
  public int getPriority() { return priority_; }

  boolean hasWeight;
  int weight_ = 0;
  public boolean hasWeight() { return hasWeight; }
  public int getWeight() { return weight_; }

  private void initFields() {
  }
  /**
   * Only key and value are required; an empty string counts as set once its flag is true.
   */
  public final boolean isInitialized() {
    if (!hasKey) return false;
    if (!hasValue) return false;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    if (hasKey()) {
      output.writeString(1, getKey());
    }
    if (hasValue()) {
      output.writeString(2, getValue());
    }
    if (hasPriority()) {
      output.writeInt32(3, getPriority());
    }
    if (hasWeight()) {
      output.writeInt32(4, getWeight());
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // A key "id" and priority 5 give 1 + 1 + 2 = 4 bytes for field 1 and 1 + 1 = 2 bytes for field
    // 3, 6 in all.
    size = 0;
    if (hasKey()) {
      size += CodedOutputStream
        .computeStringSize(1, getKey());
    }
    if (hasValue()) {
      size += CodedOutputStream
        .computeStringSize(2, getValue());
    }
    if (hasPriority()) {
      size += CodedOutputStream
        .computeInt32Size(3, getPriority());
    }
    if (hasWeight()) {
      size += CodedOutputStream
        .computeInt32Size(4, getWeight());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ConfigBuilder3 newBuilder() {
    return ConfigBuilder3.create();
  }
  static {
    defaultInstance = new Tag3(true);
    Registry.init();
    defaultInstance.initFields();
  }
}
