/*
 * Holds a message with string fields name, label, tag and path (fields 1, 2, 3 and 5), an int32
 * count (field 4) and a repeated int32 list, values (field 6). Each scalar has a has-flag that
 * decides whether it is sized and written. ConfigBuilder sets these package-private fields
 * directly. getSerializedSize caches its total in memoizedSize, and writeTo emits the fields in
 * number order, with values written unpacked as one tagged varint each. isInitialized requires
 * only name.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Config
    extends GeneratedMessageLite {

  Config() {
    initFields();
  }

  private Config(boolean noInit) {
  }

  /**
   * Shared empty instance built without initFields; ConfigBuilder.mergeFrom skips it by identity.
   */
  private static final Config defaultInstance = new Config(true);

  public static Config getDefaultInstance() {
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

  /**
   * Holds Integer objects and stays the shared empty list until the builder adds a value.
   */
  List values = Collections.emptyList();
  public List getValuesList() {
    return values;
  }

  public final boolean isInitialized() {
    if (!hasName) return false;
    return true;
  }

  private void initFields() {
  }

  private int memoizedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (hasName()) {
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
    // Values are first sized without tags, then one byte per value is added for tag 48. Example:
    // values 1 and 300 give dataSize 1 + 2 = 3, plus 2 tag bytes, for 5.
    int dataSize = 0;
    for (Iterator it = getValuesList().iterator(); it.hasNext();) {
      dataSize += CodedOutputStream.computeInt32SizeNoTag(((Integer) it.next()).intValue());
    }
    // one tag byte per value
    size += dataSize + getValuesList().size() * 1;
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fills memoizedSize before writing; the returned size is not used here.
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
    // Written unpacked under field 6, which matches the per-value tag byte counted in
    // getSerializedSize.
    for (Iterator it = getValuesList().iterator(); it.hasNext();) {
      output.writeInt32(6, ((Integer) it.next()).intValue());
    }
  }

  public static ConfigBuilder newBuilder() {
    return ConfigBuilder.newBuilder();
  }

  static {
    SchemaInit.ensureInitialized();
    defaultInstance.initFields();
  }
}
