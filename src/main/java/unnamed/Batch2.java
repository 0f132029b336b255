/*
 * Holds a message with an optional int32 count (field 1) and a repeated list of Item4 messages
 * (field 2), and serializes them with CodedOutputStream. BatchBuilder2 fills it by writing the
 * package-private fields directly, then hands the object off. getSerializedSize caches its total
 * in memoizedSize. writeTo computes that size first, then writes the fields in number order.
 * isInitialized requires count to be set and every item to report itself initialized.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Batch2
    extends GeneratedMessageLite {

  Batch2() {
    initFields();
  }

  private Batch2(boolean noInit) {
  }

  /**
   * Built with the no-init constructor and shared by every caller; BatchBuilder2.mergeFrom
   * recognises it by identity as an empty source.
   */
  private static final Batch2 defaultInstance = new Batch2(true);

  public static Batch2 getDefaultInstance() {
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
   * Starts as the shared immutable empty list. The builder swaps in an ArrayList on the first add
   * and wraps it read-only at buildPartial.
   */
  List items = Collections.emptyList();
  public List getItemList() {
    return items;
  }

  public Item4 getItem(int index) {
    return (Item4) items.get(index);
  }

  public int getItemCount() {
    return items.size();
  }

  public final boolean isInitialized() {
    if (!hasCount) return false;
    for (Iterator it = getItemList().iterator(); it.hasNext(); ) {
      if (!((Item4)(it.next())).isInitialized()) return false;
    }
    return true;
  }

  private void initFields() {
  }

  /**
   * -1 means the size has not been computed yet. Nothing shown resets it, so later calls return
   * the first computed size.
   */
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
      Item4 element = (Item4) it.next();
      size += CodedOutputStream.computeMessageSize(2, element);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // The result is discarded; the call fills memoizedSize before any bytes are written.
    getSerializedSize();
    if (hasCount()) {
      output.writeInt32(1, getCount());
    }
    for (Iterator it = getItemList().iterator(); it.hasNext();) {
      Item4 element = (Item4) it.next();
      output.writeMessage(2, element);
    }
  }

  public static BatchBuilder2 newBuilder() {
    return BatchBuilder2.newBuilder();
  }

  static {
    SchemaInit.ensureInitialized();
    defaultInstance.initFields();
  }
}
