/*
 * A message with three repeated numeric lists (fields 1 to 3) and two scalars: name as field 4 and
 * count as field 5. writeTo writes each list element with its own tag, and getSerializedSize
 * mirrors that by counting a one-byte tag per element plus the element's varint size. The lists
 * start as the shared immutable empty list and are replaced only by the builder. isInitialized
 * requires both name and count.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PackedValues extends GeneratedMessageLite {
  private static final PackedValues DEFAULT_INSTANCE = new PackedValues(true);
  boolean hasName;
  String name;
  boolean hasCount;
  int count;
  /**
   * Raw lists of boxed Integer values. longValues and extraValues hold boxed Long values in the
   * same way.
   */
  List intValues;
  List longValues;
  List extraValues;
  private int mSerializedSize;

  static {
    SchemaInit.ensureInitialized();
    DEFAULT_INSTANCE.initFields();
  }

  PackedValues() {
    this.hasName = false;
    this.name = "";
    this.hasCount = false;
    this.count = 0;
    this.intValues = Collections.emptyList();
    this.longValues = Collections.emptyList();
    this.extraValues = Collections.emptyList();

    this.mSerializedSize = -1;
    initFields();
  }

  private PackedValues(boolean noInit) {
    this.hasName = false;
    this.name = "";
    this.hasCount = false;
    this.count = 0;
    this.intValues = Collections.emptyList();
    this.longValues = Collections.emptyList();
    this.extraValues = Collections.emptyList();

    this.mSerializedSize = -1;
  }

  /**
   * Returns a new builder that starts with a copy of src's lists and its set scalar fields.
   */
  public static PackedValuesBuilder toBuilder(PackedValues src) {
    return newBuilder().mergeFrom(src);
  }

  public static PackedValues getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static PackedValuesBuilder newBuilder() {
    return PackedValuesBuilder.create();
  }

  /**
   * Left empty because this message has no nested message fields that would need default
   * instances.
   */
  private void initFields() {
  }

  @Override
  public int getSerializedSize() {
    int size = mSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;

    // each repeated element adds one tag byte on top of its value
    int dataSize2 = 0;
    for (Iterator iter = getIntValues().iterator(); iter.hasNext(); ) {
      int element = ((Integer) iter.next()).intValue();
      // The size uses the enum width, matching the writeEnum call in writeTo.
      dataSize2 += CodedOutputStream.computeEnumSizeNoTag(element);
    }
    size += dataSize2;
    // One byte per tag is enough because fields 1 to 3 with wire type 0 encode as tags 8, 16 and
    // 24, all below 128. For example, intValues [1, 300] gives 1 + 2 data bytes plus 2 tag bytes,
    // 5 in total.
    size += 1 * getIntValues().size();

    dataSize2 = 0;
    for (Iterator iter = getLongValues().iterator(); iter.hasNext(); ) {
      long element = ((Long) iter.next()).longValue();
      dataSize2 += CodedOutputStream.computeInt64SizeNoTag(element);
    }
    size += dataSize2;
    size += 1 * getLongValues().size();

    dataSize2 = 0;
    for (Iterator iter = getExtraValues().iterator(); iter.hasNext(); ) {
      long element = ((Long) iter.next()).longValue();
      dataSize2 += CodedOutputStream.computeInt64SizeNoTag(element);
    }
    size += dataSize2;
    size += 1 * getExtraValues().size();

    if (getHasName()) {
      size += CodedOutputStream.computeStringSize(4, getName());
    }

    if (getHasCount()) {
      size += CodedOutputStream.computeInt32Size(5, getCount());
    }

    mSerializedSize = size;
    return size;
  }

  public int getIntValue(int index) {
    return ((Integer) intValues.get(index)).intValue();
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Computes and caches the size first; the returned value is unused.
    int ignored = getSerializedSize();
    // Each element is written unpacked with its own tag, which is the form that getSerializedSize
    // counts.
    for (Iterator iter = getIntValues().iterator(); iter.hasNext(); ) {
      int element = ((Integer) iter.next()).intValue();
      output.writeEnum(1, element);
    }

    for (Iterator iter = getLongValues().iterator(); iter.hasNext(); ) {
      long element = ((Long) iter.next()).longValue();
      output.writeUInt64(2, element);
    }

    for (Iterator iter = getExtraValues().iterator(); iter.hasNext(); ) {
      long element = ((Long) iter.next()).longValue();
      output.writeUInt64(3, element);
    }

    if (getHasName()) {
      output.writeString(4, getName());
    }
    if (getHasCount()) {
      output.writeInt32(5, getCount());
    }
  }

  public long getLongValue(int index) {
    return ((Long) longValues.get(index)).longValue();
  }

  public long getExtraValue(int index) {
    return ((Long) extraValues.get(index)).longValue();
  }

  public List getIntValues() {
    return intValues;
  }

  public int getIntValuesCount() {
    return intValues.size();
  }

  public List getLongValues() {
    return longValues;
  }

  public List getExtraValues() {
    return extraValues;
  }

  public boolean getHasName() {
    return hasName;
  }

  public String getName() {
    return name;
  }

  public boolean getHasCount() {
    return hasCount;
  }

  public int getCount() {
    return count;
  }

  public final boolean isInitialized() {
    // Both scalars must be set, whatever the lists contain.
    return hasName && hasCount;
  }
}
