package unnamed;

import java.io.IOException;

/**
 * One head picture of HeadPicListAck (Group field 2): icon name (1), type key (2), recommended,
 * new and hidden flags (3-5, 0 = set), price (6), icon path (7), url (8), position (9). Numbers
 * chosen here; the stand-in server uses the same.
 */
public final class Entry extends GeneratedMessageLite {

  Entry() {
    initFields();
  }

  /**
   * Leaves fields at declaration defaults; used only for the shared default instance.
   */
  private Entry(boolean noInit) {
  }

  /**
   * Built by the no-init constructor, so every has-flag stays false.
   */
  private static final Entry defaultInstance = new Entry(true);

  public static Entry getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * There is no public has-getter; EntryBuilder reads these package-private flags directly.
   */
  boolean hasIconName;
  String iconName = "";

  public String getIconName() {
    return iconName;
  }

  boolean hasKey;
  String key = "";

  public String getKey() {
    return key;
  }

  boolean hasFlagA;
  int flagA = 0;

  public int getFlagA() {
    return flagA;
  }

  boolean hasFlagB;
  int flagB = 0;

  public int getFlagB() {
    return flagB;
  }

  boolean hasFlagC;
  int flagC = 0;

  public int getFlagC() {
    return flagC;
  }

  boolean hasRank;
  int rank = 0;

  public int getRank() {
    return rank;
  }

  boolean hasPath;
  String path = "";

  public String getPath() {
    return path;
  }

  boolean hasUrl;
  String url = "";

  public String getUrl() {
    return url;
  }

  boolean hasSize;
  int size = 0;

  public int getSize() {
    return size;
  }

  /**
   * No field is required; nested messages are checked in turn.
   */
  public final boolean isInitialized() {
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
    // This local shadows the field named size, so that field must be read as this.size below.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (hasIconName) {
      size += CodedOutputStream.computeStringSize(1, iconName);
    }
    if (hasKey) {
      size += CodedOutputStream.computeStringSize(2, key);
    }
    if (hasFlagA) {
      size += CodedOutputStream.computeInt32Size(3, flagA);
    }
    if (hasFlagB) {
      size += CodedOutputStream.computeInt32Size(4, flagB);
    }
    if (hasFlagC) {
      size += CodedOutputStream.computeInt32Size(5, flagC);
    }
    if (hasRank) {
      size += CodedOutputStream.computeInt32Size(6, rank);
    }
    if (hasPath) {
      size += CodedOutputStream.computeStringSize(7, path);
    }
    if (hasUrl) {
      size += CodedOutputStream.computeStringSize(8, url);
    }
    if (hasSize) {
      // this.size is the field; plain size here would be the running total.
      size += CodedOutputStream.computeInt32Size(9, this.size);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Computes the size cache first; the return value is unused.
    getSerializedSize();
    if (hasIconName) {
      output.writeString(1, iconName);
    }
    if (hasKey) {
      output.writeString(2, key);
    }
    if (hasFlagA) {
      output.writeInt32(3, flagA);
    }
    if (hasFlagB) {
      output.writeInt32(4, flagB);
    }
    if (hasFlagC) {
      output.writeInt32(5, flagC);
    }
    if (hasRank) {
      output.writeInt32(6, rank);
    }
    if (hasPath) {
      output.writeString(7, path);
    }
    if (hasUrl) {
      output.writeString(8, url);
    }
    if (hasSize) {
      // Nothing shadows the field here, so size is field 9.
      output.writeInt32(9, size);
    }
  }

  public static EntryBuilder newBuilder() {
    return EntryBuilder.create();
  }

  static {
    // Schema setup must run before the default instance is used.
    SchemaInit.ensureInitialized();
    defaultInstance.initFields();
  }
}
