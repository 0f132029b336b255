/*
 * Holds a message with string fields name, label, tag and path (fields 1, 2, 3 and 5) and an int32
 * count (field 4). Each field has a has-flag that decides whether it is sized and written.
 * DetailBuilder fills the package-private fields directly. getSerializedSize adds the encoded size
 * of each set field and caches the total in memoizedSize. writeTo computes that size first, then
 * writes the set fields in number order. isInitialized needs only name.
 */
package unnamed;

import java.io.IOException;

public final class Detail
    extends GeneratedMessageLite {

  Detail() {
    initFields();
  }

  private Detail(boolean noInit) {
  }

  /**
   * Shared instance made with the no-init constructor; DetailBuilder.mergeFrom treats it by
   * identity as empty.
   */
  private static final Detail defaultInstance = new Detail(true);

  public static Detail getDefaultInstance() {
    return defaultInstance;
  }

  boolean hasName;
  String name = "";
  public boolean hasName() {
    return hasName;
  }

  public String getName() {
    return name;
  }

  boolean hasLabel;
  String label = "";
  public boolean hasLabel() {
    return hasLabel;
  }

  public String getLabel() {
    return label;
  }

  boolean hasTag;
  String tag = "";
  public boolean hasTag() {
    return hasTag;
  }

  public String getTag() {
    return tag;
  }

  boolean hasCount;
  int count = 0;
  public boolean hasCount() {
    return hasCount;
  }

  public int getCount() {
    return count;
  }

  boolean hasPath;
  String path = "";
  public boolean hasPath() {
    return hasPath;
  }

  public String getPath() {
    return path;
  }

  public final boolean isInitialized() {
    if (!hasName) return false;
    return true;
  }

  private void initFields() {
  }

  /**
   * -1 marks the size as not yet computed. Once a value is stored, each later call returns it, as
   * nothing shown resets it.
   */
  private int memoizedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (hasName()) {
      // Strings add tag, length prefix and GBK bytes.
      size += CodedOutputStream.computeStringSize(1, getName());
    }
    if (hasLabel()) {
      size += CodedOutputStream.computeStringSize(2, getLabel());
    }
    if (hasTag()) {
      size += CodedOutputStream.computeStringSize(3, getTag());
    }
    if (hasCount()) {
      size += CodedOutputStream.computeInt32Size(4, getCount());
    }
    if (hasPath()) {
      size += CodedOutputStream.computeStringSize(5, getPath());
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Called for its side effect of filling memoizedSize; the returned value is discarded.
    getSerializedSize();
    if (hasName()) {
      output.writeString(1, getName());
    }
    if (hasLabel()) {
      output.writeString(2, getLabel());
    }
    if (hasTag()) {
      output.writeString(3, getTag());
    }
    if (hasCount()) {
      output.writeInt32(4, getCount());
    }
    if (hasPath()) {
      output.writeString(5, getPath());
    }
  }

  public static DetailBuilder newBuilder() {
    return DetailBuilder.newBuilder();
  }

  static {
    SchemaInit.ensureInitialized();
    defaultInstance.initFields();
  }
}
