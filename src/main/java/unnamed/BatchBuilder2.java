/*
 * Builds a Batch2 by mutating the one Batch2 held in result, through setCount and addItem, by
 * merging another Batch2, or by parsing tags from a CodedInputStream. buildPartial hands that
 * object to the caller and clears result, so each builder yields one message, and a later build or
 * buildPartial throws IllegalStateException. build also rejects a message whose count is unset or
 * whose items are uninitialized. copy, duplicate, copyInstance and clone all merge the current
 * result into a new builder, so they must be called before building.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class BatchBuilder2
    extends BaseCommand {

  // Construct using newBuilder()
  private BatchBuilder2() {
  }

  static BatchBuilder2 newBuilder() {
    BatchBuilder2 builder = new BatchBuilder2();
    builder.result = new Batch2();
    return builder;
  }

  public Batch2 build() {
    // Skipping the check when result is null lets a used builder fall through to buildPartial's
    // IllegalStateException instead of failing inside isInitialized.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException((MessageLite)result);
    }
    return buildPartial();
  }

  private Batch2 result;

  @Override
  public Message2 duplicate() {
    return copy();
  }

  @Override
  public Message2 mergeFrom(CodedInputStream input,
                             ExtensionRegistry extensions) {
    return mergeFromStream(input, extensions);
  }

  @Override
  public BaseCommand copyInstance() {
    return copy();
  }

  @Override
  public Copyable copyWith(CodedInputStream input,
                             ExtensionRegistry extensions) {
    return mergeFromStream(input, extensions);
  }

  public BatchBuilder2 setCount(int value) {
    result.hasCount = true;
    result.count = value;
    return this;
  }

  public BatchBuilder2 mergeFrom(Batch2 fromMessage) {
    // Identity check: merging the shared default instance changes nothing. Otherwise a set count
    // overwrites this one, and items are appended as the same element references.
    if (fromMessage == Batch2.getDefaultInstance()) {
      return this;
    }
    if (fromMessage.hasCount()) {
      setCount( fromMessage.getCount());
    }
    if (!fromMessage.items.isEmpty()) {
      // An empty list may be the immutable shared empty list, so a fresh ArrayList replaces it
      // before adding.
      if (result.items.isEmpty()) {
        result.items = new ArrayList();
      }
      result.items.addAll( fromMessage.items);
    }
    return this;
  }

  public BatchBuilder2 addItem(Item4 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.items.isEmpty()) {
      result.items = new ArrayList();
    }
    result.items.add( value);
    return this;
  }

  public BatchBuilder2 mergeFromStream(CodedInputStream input,
                             ExtensionRegistry extensions)
  {
    // Reads tags until one is 0. Tag 8 is field 1 as a varint (1<<3|0) and 18 is field 2
    // length-delimited (2<<3|2). Other tags go to checkFlag, and parsing stops when it returns
    // false.
    while (true) {
      int type = input.readTag();
      switch (type) {
        case 0: 
          return this;
        case 8: { /* message.count */
          setCount( input.readInt32());
          break;
        }
        case 18: { /* message.items */
          // Each item is parsed into its own builder and taken with buildPartial, so an incomplete
          // item is accepted here and only caught later by build.
          ItemBuilder4 big = Item4.newBuilder();
          input.readMessage(big, extensions);
          addItem( big.buildPartial());
          break;
        }
        default: { /* unknown fields go here */

            if (!checkFlag(input, extensions, type)) {
              return this;
            }
        }
      }
    }
  }

  public BatchBuilder2 copy() {
    return newBuilder().mergeFrom(result);
  }

  @Override
  public Object clone() {
    return copy();
  }

  public boolean isInitialized() {
    return result.isInitialized();
  }

  public Batch2 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // Collections.emptyList() returns EMPTY_LIST, so this identity compare leaves an untouched
    // list shared and wraps any ArrayList read-only.
    if (result.items != Collections.EMPTY_LIST) {
      result.items = Collections.unmodifiableList(result.items);
    }
    Batch2 result = this.result;
    this.result = null;
    return result;
  }

  } // End of builder class.
