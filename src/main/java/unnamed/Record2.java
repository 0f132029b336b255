/*
 * Holds a record of six optional fields, four strings and two int32 values, each with a presence
 * flag that RecordBuilder3 sets directly. getSerializedSize sums the encoded length of the present
 * fields once and caches the total. writeTo emits them in field-number order 1 to 6. The record
 * counts as initialized only when title is present, even though name is field 1.
 */
package unnamed;

import java.io.IOException;

public final class Record2 extends GeneratedMessageLite {

  /**
   * Shared instance created through the constructor that does not call initFields. Its presence
   * flags are all false.
   */
  private static final Record2 defaultInstance = new Record2(true);

  static {
    SchemaInit.ensureInitialized();
    defaultInstance.initFields();
  }
  
  Record2() {
    initFields();
  }
  
  public static Record2 getDefaultInstance() {
    return defaultInstance;
  }

  public static RecordBuilder3 newBuilder() {
    return RecordBuilder3.create();
  }
  
  private Record2(boolean noInit) {}
  
  boolean hasName;
  String name = "";
  boolean hasTitle;
  String title = "";
  boolean hasCount;
  int count = 0;
  boolean hasLabel;
  String label = "";
  boolean hasOwner;
  String owner = "";
  boolean hasVersion;
  int version = 0;

  private void initFields() {
  }

  /**
   * Size cache, with -1 for not computed. The first total is reused afterwards, so it reflects the
   * fields as they were at that first call.
   */
  private int memoizedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    // A cached 0, for a record with nothing present, is also returned directly, since only -1
    // forces a recount.
    if (size != -1) return size;
    
    size = 0;
    if (hasName()) {
      size += CodedOutputStream.computeStringSize(1, getName());
    }
    if (hasTitle()) {
      size += CodedOutputStream.computeStringSize(2, getTitle());
    }
    if (hasCount()) {
      size += CodedOutputStream.computeInt32Size(3, getCount());
    }
    if (hasLabel()) {
      size += CodedOutputStream.computeStringSize(4, getLabel());
    }
    if (hasOwner()) {
      size += CodedOutputStream.computeStringSize(5, getOwner());
    }
    if (hasVersion()) {
      size += CodedOutputStream.computeInt32Size(6, getVersion());
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Ensures the size is cached before writing begins. The result is not used by this method.
    getSerializedSize();
    if (hasName()) {
      output.writeString(1, getName());
    }
    if (hasTitle()) {
      output.writeString(2, getTitle());
    }
    if (hasCount()) {
      output.writeInt32(3, getCount());
    }
    if (hasLabel()) {
      output.writeString(4, getLabel());
    }
    if (hasOwner()) {
      output.writeString(5, getOwner());
    }
    if (hasVersion()) {
      output.writeInt32(6, getVersion());
    }
  }

  public boolean hasName() {
    return hasName;
  }
  public String getName() {
    return name;
  }

  public boolean hasTitle() {
    return hasTitle;
  }
  public String getTitle() {
    return title;
  }

  public boolean hasCount() {
    return hasCount;
  }
  public int getCount() {
    return count;
  }

  public boolean hasLabel() {
    return hasLabel;
  }
  public String getLabel() {
    return label;
  }

  public boolean hasOwner() {
    return hasOwner;
  }
  public String getOwner() {
    return owner;
  }

  public boolean hasVersion() {
    return hasVersion;
  }
  public int getVersion() {
    return version;
  }

  public final boolean isInitialized() {
    // Title is the one required field: name, count, label, owner and version may all be missing.
    if (!hasTitle) return false;
    return true;
  }

}
