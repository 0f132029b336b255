/*
 * A builder for SettingItem. It sets count and label directly, copies them from another item, or
 * decodes them from a stream using tag 8 for count and tag 18 for label. setCount is the only path
 * that sets enabled, so build succeeds only after a count has been set, merged or parsed. build
 * hands over the message and sets the field to null.
 */
package unnamed;

public final class SettingItemBuilder extends BaseCommand {
  private SettingItem message;

  private SettingItemBuilder() {
  }

  static SettingItemBuilder newBuilder() {
    SettingItemBuilder builder = new SettingItemBuilder();
    builder.message = new SettingItem();
    return builder;
  }

  @Override
  public Message2 duplicate() {
    return clear();
  }

  @Override
  public Message2 mergeFrom(final CodedInputStream stream, final ExtensionRegistry extReg) {
    return parseFromStream(stream, extReg);
  }

  public SettingItemBuilder setCount(final int val) {
    // Setting the count also sets enabled, which is the flag that build checks.
    message.enabled = true;
    message.count = val;
    return this;
  }

  public SettingItemBuilder setLabel(final String val) {
    if (val == null) {
      throw new NullPointerException();
    }
    message.labelSet = true;
    message.label = val;
    return this;
  }

  /**
   * Copies the count and label only where src has them, overwriting this builder's values. The
   * shared default instance is skipped.
   */
  public SettingItemBuilder mergeFrom(final SettingItem src) {
    if (src == SettingItem.getDefaultInstance()) {
      return this;
    }

    if (src.getEnabled()) {
      setCount(src.getCount());
    }

    if (src.isLabelSet()) {
      setLabel(src.getLabel());
    }
    return this;
  }

  @Override
  public BaseCommand copyInstance() {
    return clear();
  }

  @Override
  public Copyable copyWith(final CodedInputStream stream, final ExtensionRegistry extReg) {
    return parseFromStream(stream, extReg);
  }

  public SettingItemBuilder clear() {
    return newBuilder().mergeFrom(message);
  }

  /**
   * Tag 8 is field 1 as a varint count, and tag 18 is field 2 as a length-delimited label. Tag 0,
   * or checkFlag returning false, stops parsing.
   */
  public SettingItemBuilder parseFromStream(final CodedInputStream stream, final ExtensionRegistry extReg) {
    while (true) {
      int flag = stream.readTag();
      switch (flag) {
      case 0:
        return this;

      case 18:
        setLabel(stream.readString());
        break;

      default:
        if (checkFlag(stream, extReg, flag)) break;
        return this;

      case 8:
        setCount(stream.readInt32());
      }

    }
  }

  @Override
  public Object clone() {
    return clear();
  }

  public boolean isInitialized() {
    // Passes only once a count is present; the label is optional.
    return message.isEnabledStrict();
  }

  public SettingItem build() {
    if (message != null && !isInitialized()) {
      throw newUninitializedMessageException((MessageLite) message);
    }
    return buildPartial();
  }

  public SettingItem buildPartial() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    SettingItem ret = message;
    message = null;
    return ret;
  }
}
