/*
 * Holds a count, marked present by hasCount, and a list of Profile3 items, and writes them through
 * CodedOutputStream as int32 field 1 and repeated message field 2. BundleBuilder3 fills an
 * instance by writing its package-private fields directly and then hands it over. The default
 * instance built in the static block stands for the empty message. The encoded size is computed
 * once and then cached.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Bundle4 extends GeneratedMessageLite {
  // Use Bundle4.newBuilder() to construct.
  Bundle4() {
    initFields();
  }
  private Bundle4(boolean noInit) {}

  private static final Bundle4 defaultInstance;
  public static Bundle4 getDefaultInstance() {
    return defaultInstance;
  }

  boolean hasCount;
  int count_ = 0;
  public boolean isCountSet() {
    return hasCount;
  }
  public int getCount() {
    return count_;
  }

  /**
   * Starts as the shared immutable empty list; the builder swaps in an ArrayList before its first
   * add.
   */
  List<Profile3> item_ =
    Collections.emptyList();
  public List<Profile3> getItemList() {
    return item_;
  }
  public int getItemCount() {
    return item_.size();
  }
  public Profile3 getItem(int index) {
    return item_.get(index);
  }

  private void initFields() {
  }
  public final boolean isAllItemsInitialized() {
    // Count is required: without it the check fails even when the item list is empty.
    if (!hasCount) return false;
    for (Profile3 element : getItemList()) {
      if (!element.isInitialized()) return false;
    }
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Computing the size first fills the cached sizes of this bundle and, through
    // computeMessageSize, of each item, which writeMessage then uses for the length prefixes.
    getSerializedSize();
    if (isCountSet()) {
      output.writeInt32(1, getCount());
    }
    for (Profile3 element : getItemList()) {
      output.writeMessage(2, element);
    }
  }

  /**
   * -1 means not yet computed; nothing resets it, so fields are treated as fixed once sized.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (isCountSet()) {
      size += CodedOutputStream
        .computeInt32Size(1, getCount());
    }
    for (Profile3 element : getItemList()) {
      size += CodedOutputStream
        .computeMessageSize(2, element);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static BundleBuilder3 newBuilder() {
    return BundleBuilder3.newBuilder();
  }
  static {
    defaultInstance = new Bundle4(true);
    Registry.init();
    defaultInstance.initFields();
  }
}
