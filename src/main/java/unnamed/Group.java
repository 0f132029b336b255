/*
 * Holds a message with an optional int32 count (field 1) and a repeated list of Entry messages
 * (field 2), serialized through CodedOutputStream. GroupBuilder fills the package-private fields
 * directly. getSerializedSize caches the total in memoizedSize, and writeTo computes it before
 * writing count and then each entry as a nested message. isInitialized checks only that count is
 * set; it does not inspect the entries.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Group
    extends GeneratedMessageLite {

  Group() {
    initFields();
  }

  private Group(boolean noInit) {
  }

  private static final Group defaultInstance = new Group(true);

  public static Group getDefaultInstance() {
    return defaultInstance;
  }

  boolean hasCount;
  int count = 0;
  public boolean hasCount() {
    return hasCount;
  }

  public int getCount() {
    return count;
  }

  /**
   * Stays the shared empty list until the builder adds an entry, and is read-only after
   * buildPartial.
   */
  List items = Collections.emptyList();
  public List getItemList() {
    return items;
  }

  public Entry getItem(int index) {
    return (Entry) items.get(index);
  }

  public int getItemCount() {
    return items.size();
  }

  public final boolean isInitialized() {
    if (!hasCount) return false;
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
    if (hasCount()) {
      size += CodedOutputStream.computeInt32Size(1, getCount());
    }
    for (Iterator it = getItemList().iterator(); it.hasNext(); ) {
      Entry element = (Entry) it.next();
      size += CodedOutputStream.computeMessageSize(2, element);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fills memoizedSize before writing; the value is discarded.
    getSerializedSize();
    if (hasCount()) {
      output.writeInt32(1, getCount());
    }
    for (Iterator it = getItemList().iterator(); it.hasNext();) {
      Entry element = (Entry) it.next();
      output.writeMessage(2, element);
    }
  }

  public static GroupBuilder newBuilder() {
    return GroupBuilder.newBuilder();
  }

  static {
    SchemaInit.ensureInitialized();
    defaultInstance.initFields();
  }
}
