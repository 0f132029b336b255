package unnamed;

import java.io.IOException;

/**
 * One goods item of GoodsAck (Batch2 field 2): name (1), order (2), type id (3), description (4),
 * coin price (5), amount (6), rank type (7), icon (8). Numbers chosen here; the stand-in server uses
 * the same.
 */
public final class Item4 extends GeneratedMessageLite {

  /**
   * Package-private. Other code builds instances through ItemBuilder4.create().
   */
  Item4() {
    initFields();
  }

  /**
   * Leaves fields at declaration defaults; used only for the shared default instance.
   */
  private Item4(boolean noInit) {
  }

  /**
   * Built without initFields, which the static block runs after schema setup.
   */
  private static final Item4 defaultInstance = new Item4(true);

  public static Item4 getDefaultInstance() {
    return defaultInstance;
  }

  boolean hasName;
  String name = "";

  public String getName() {
    return name;
  }

  boolean hasOrder;
  int order = 0;

  public int getOrder() {
    return order;
  }

  boolean hasId;
  int id = 0;

  public int getId() {
    return id;
  }

  boolean hasDesc;
  String desc = "";

  public String getDesc() {
    return desc;
  }

  boolean hasCoins;
  /**
   * The only 64-bit field, written as int64 (field 5), where the other numbers are int32.
   */
  long coins = 0L;

  public long getCoins() {
    return coins;
  }

  boolean hasAmount;
  int amount = 0;

  public int getAmount() {
    return amount;
  }

  boolean hasLevel;
  int level = 0;

  public int getLevel() {
    return level;
  }

  boolean hasIcon;
  String icon = "";

  public String getIcon() {
    return icon;
  }

  /**
   * No field is required; nested messages are checked in turn.
   */
  public final boolean isInitialized() {
    // Always true, so build() never throws for an Item4.
    return true;
  }

  private void initFields() {
  }

  /**
   * -1 means not yet computed. Never reset, so the message must not change once sized.
   */
  private int memoizedSize = -1;
  @Override
  public int getSerializedSize() {
    // Cached after the first call. Setters that run later are not counted.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (hasName) {
      size += CodedOutputStream.computeStringSize(1, name);
    }
    if (hasOrder) {
      size += CodedOutputStream.computeInt32Size(2, order);
    }
    if (hasId) {
      size += CodedOutputStream.computeInt32Size(3, id);
    }
    if (hasDesc) {
      size += CodedOutputStream.computeStringSize(4, desc);
    }
    if (hasCoins) {
      // An int64 varint. A price of 300 takes a tag byte and 2 value bytes, 3 in all.
      size += CodedOutputStream.computeInt64Size(5, coins);
    }
    if (hasAmount) {
      size += CodedOutputStream.computeInt32Size(6, amount);
    }
    if (hasLevel) {
      size += CodedOutputStream.computeInt32Size(7, level);
    }
    if (hasIcon) {
      size += CodedOutputStream.computeStringSize(8, icon);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Computes the size cache first; the return value is unused.
    getSerializedSize();
    // Same fields in the same order as getSerializedSize, so the memoized size matches the bytes
    // written.
    if (hasName) {
      output.writeString(1, name);
    }
    if (hasOrder) {
      output.writeInt32(2, order);
    }
    if (hasId) {
      output.writeInt32(3, id);
    }
    if (hasDesc) {
      output.writeString(4, desc);
    }
    if (hasCoins) {
      output.writeInt64(5, coins);
    }
    if (hasAmount) {
      output.writeInt32(6, amount);
    }
    if (hasLevel) {
      output.writeInt32(7, level);
    }
    if (hasIcon) {
      output.writeString(8, icon);
    }
  }

  public static ItemBuilder4 newBuilder() {
    return ItemBuilder4.create();
  }

  static {
    // Schema setup must run before the default instance is used.
    SchemaInit.ensureInitialized();
    defaultInstance.initFields();
  }
}
