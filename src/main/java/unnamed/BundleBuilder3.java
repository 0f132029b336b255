/*
 * Builds a Bundle4 by changing one private instance in place, through setCount and addItem, by
 * merging another Bundle4, or by decoding a CodedInputStream. build checks that the count is set
 * and every item is initialized. buildPartial then freezes the item list, returns the instance and
 * drops the builder's reference, so each builder yields one message. copy, duplicate and clone
 * replay the current contents into a fresh builder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class BundleBuilder3 extends BaseCommand {
  // Construct using newBuilder().
  private BundleBuilder3() {}

  private Bundle4 bundle;

  static BundleBuilder3 newBuilder() {
    final BundleBuilder3 builder = new BundleBuilder3();
    builder.bundle = new Bundle4();

    return builder;
  }

  @Override
  public BaseCommand copyInstance() {
    return copy();
  }

  public BundleBuilder3 copy() {
    final BundleBuilder3 builder = newBuilder();
    builder.mergeFrom(bundle);

    return builder;
  }

  @Override
  public Message2 duplicate() {
    return copy();
  }

  @Override
  public Message2 mergeFrom(
      CodedInputStream inputStream, ExtensionRegistry registry) {

    return mergeFromStream(inputStream, registry);
  }

  @Override
  public Copyable copyWith(
      CodedInputStream inputStream, ExtensionRegistry registry) {

    return mergeFromStream(inputStream, registry);
  }

  /**
   * The default instance is skipped by identity. Otherwise a set count overwrites this one and
   * items are appended: merging [b, c] into a builder holding [a] gives [a, b, c], sharing the
   * same Profile3 objects.
   */
  public BundleBuilder3 mergeFrom(Bundle4 message) {
    if (message == Bundle4.getDefaultInstance()) {
      return this;
    }
    if (message.isCountSet()) {
      setCount(message.getCount());
    }
    if (!message.item_.isEmpty()) {
      if (bundle.item_.isEmpty()) {
        bundle.item_ = new ArrayList<Profile3>();
      }
      bundle.item_.addAll(message.item_);
    }

    return this;
  }

  public BundleBuilder3 mergeFromStream(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {

    // Reads tags until tag 0 ends the input or checkFlag returns false for an unlisted tag; a
    // repeated count keeps the last value.
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!checkFlag(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          setCount(input.readInt32());
          break;
        }
        // Tag 18 is field 2 with the length-delimited wire type (2 << 3 | 2); each nested item is
        // decoded by its own builder and added without the required-field check.
        case 18: {
          final ProfileBuilder3 subBuilder =
            Profile3.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          addItem(subBuilder.buildPartial());
          break;
        }
      }
    }
  }

  public BundleBuilder3 setCount(int value) {
    bundle.hasCount = true;
    bundle.count_ = value;
    return this;
  }

  public BundleBuilder3 addItem(Profile3 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (bundle.item_.isEmpty()) {
      bundle.item_ = new ArrayList<Profile3>();
    }
    bundle.item_.add(value);
    return this;
  }

  public boolean isInitialized() {
    return bundle.isAllItemsInitialized();
  }

  public Bundle4 build() {
    if (bundle != null && !isInitialized()) {
      throw newUninitializedMessageException(bundle);
    }
    return buildPartial();
  }

  public Bundle4 buildPartial() {
    if (bundle == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // The shared empty list is already immutable and is left as is; any other list is wrapped, so
    // the returned message cannot be changed through it.
    if (bundle.item_ != Collections.EMPTY_LIST) {
      bundle.item_ =
        Collections.unmodifiableList(bundle.item_);
    }
    final Bundle4 returnMe = bundle;
    bundle = null;
    return returnMe;
  }

  @Override
  public Object clone() {
    return copy();
  }
}
