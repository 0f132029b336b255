/*
 * An immutable message with two optional int32 fields, three optional nested messages and a
 * repeated list of Rule elements, numbered 1 to 6. getSerializedSize and writeTo walk the fields
 * in the same order and test the same presence flags, so the computed size matches the bytes
 * written. The size is cached after the first computation. The shared default instance gets its
 * nested default messages only in the static block, after SchemaInit.ensureInitialized has run.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Envelope extends GeneratedMessageLite {
  /**
   * Built through the constructor that skips initFields. Its header, meta and options stay null
   * until the static block below fills them.
   */
  private static final Envelope DEFAULT_INSTANCE = new Envelope(true);
  boolean hasId;
  int id;
  boolean hasVersion;
  int version;
  boolean hasHeader;
  Log2 header;
  boolean hasMeta;
  Attributes meta;
  /**
   * A raw list whose elements are cast to Rule when read. It starts as the shared immutable empty
   * list.
   */
  List items;
  boolean hasOptions;
  Stats options;
  /**
   * Holds the cached encoded size. A value of -1 means the size has not been computed yet.
   */
  private int mSerializedSize;

  static {
    SchemaInit.ensureInitialized();
    DEFAULT_INSTANCE.initFields();
  }

  Envelope() {
    this.hasId = false;
    this.id = 0;
    this.hasVersion = false;
    this.version = 0;
    this.hasHeader = false;
    this.hasMeta = false;
    this.items = Collections.emptyList();
    this.hasOptions = false;

    this.mSerializedSize = -1;
    initFields();
  }

  private Envelope(boolean noInit) {
    this.hasId = false;
    this.id = 0;
    this.hasVersion = false;
    this.version = 0;
    this.hasHeader = false;
    this.hasMeta = false;
    this.items = Collections.emptyList();
    this.hasOptions = false;

    this.mSerializedSize = -1;
  }

  public static Envelope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static OptionsBuilder newBuilder() {
    return OptionsBuilder.create();
  }

  private void initFields() {
    this.header = Log2.getDefaultInstance();
    this.meta = Attributes.getDefaultInstance();
    this.options = Stats.getDefaultInstance();
  }

  /**
   * Adds the tagged size of each present field and returns the cached total on later calls. An
   * Envelope with only id 1 set encodes to 2 bytes: one tag byte and one value byte.
   */
  @Override
  public int getSerializedSize() {
    int size = this.mSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (getHasId())
      size += CodedOutputStream.computeInt32Size(1, getId());

    if (getHasVersion())
      size += CodedOutputStream.computeInt32Size(2, getVersion());

    if (getHasHeader())
      size += CodedOutputStream.computeMessageSize(3, getHeader());

    if (getHasMeta())
      size += CodedOutputStream.computeMessageSize(4, getMeta());

    // The repeated items have no presence flag. Each element adds a field-5 tag and its
    // length-prefixed size, and an empty list adds nothing.
    for (Iterator iter = getItemList().iterator(); iter.hasNext();) {
      Rule element = (Rule) iter.next();
      size += CodedOutputStream.computeMessageSize(5, element);
    }

    if (getHasOptions())
      size += CodedOutputStream.computeMessageSize(6, getOptions());

    this.mSerializedSize = size;
    return size;
  }

  public Rule getItem(int index) {
    return (Rule) items.get(index);
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Called only to compute and cache the size before writing; the return value is unused.
    int ignored = getSerializedSize();
    if (getHasId()) {
      output.writeInt32(1, getId());
    }

    if (getHasVersion()) {
      output.writeInt32(2, getVersion());
    }

    if (getHasHeader()) {
      output.writeMessage(3, getHeader());
    }

    if (getHasMeta()) {
      output.writeMessage(4, getMeta());
    }

    for (Iterator iter = getItemList().iterator(); iter.hasNext();) {
      Rule element = (Rule) iter.next();
      output.writeMessage(5, element);
    }

    if (getHasOptions()) {
      output.writeMessage(6, getOptions());
    }
  }

  public boolean getHasId() {
    return hasId;
  }

  public int getId() {
    return id;
  }

  public boolean getHasVersion() {
    return hasVersion;
  }

  public int getVersion() {
    return version;
  }

  public boolean getHasHeader() {
    return hasHeader;
  }

  public Log2 getHeader() {
    return header;
  }

  public boolean getHasMeta() {
    return hasMeta;
  }

  public Attributes getMeta() {
    return meta;
  }

  public List getItemList() {
    return items;
  }

  public int getItemCount() {
    return items.size();
  }

  public boolean getHasOptions() {
    return hasOptions;
  }

  public Stats getOptions() {
    return options;
  }

  /**
   * Requires id to be present, and requires header to be initialized only when it is present.
   * meta, items and options are not checked.
   */
  public final boolean isInitialized() {
    return hasId && (!getHasHeader() || getHeader().isInitialized());
  }
}
