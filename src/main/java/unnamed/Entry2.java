package unnamed;

import java.io.IOException;

public final class Entry2 extends GeneratedMessageLite {

  Entry2() {
    initFields();
  }
  /**
   * Used only for the shared default instance; it skips initFields until the static block has run
   * Initializer.init.
   */
  private Entry2(boolean noInit) {}

  private static final Entry2 defaultInstance = new Entry2(true);

  static {
    // Initializer.init must run before the default instance's fields are initialised.
    Initializer.init();
    defaultInstance.initFields();
  }

  public static Entry2 getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Package-private, so EntryBuilder2 sets each value and its presence flag directly.
   */
  boolean nameSet;
  String name = "";

  boolean countSet;
  int count = 0;

  public static EntryBuilder2 newBuilder() {
    return EntryBuilder2.newBuilder();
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
    if (size != -1) return size;

    size = 0;
    if (hasName()) {
      size += CodedOutputStream.computeStringSize(1, getName());
    }
    if (hasCount()) {
      size += CodedOutputStream.computeInt32Size(2, getCount());
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream out) throws IOException {
    // Computes and caches the size before any bytes are written.
    getSerializedSize();
    if (hasName()) {
      out.writeString(1, getName());
    }
    if (hasCount()) {
      out.writeInt32(2, getCount());
    }
  }

  /**
   * Get whether the name has been set
   */
  public boolean hasName() { return nameSet; }

  /**
   * Get value of the name
   */
  public String getName() { return name; }

  /**
   * Get whether the count has been set
   */
  public boolean hasCount() { return countSet; }

  /**
   * Get value of the count
   */
  public int getCount() { return count; }

  /**
   * Get whether both the name and the count have been set
   */
  public final boolean hasNameAndCount() {
    // Both fields must be set for EntryBuilder2.isInitialized, and so for build(), to succeed.
    return nameSet && countSet;
  }

}
